// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.nio.file.Files;
import java.util.logging.Logger;
import lombok.Getter;
import lombok.SneakyThrows;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.*;
import org.bukkit.plugin.Plugin;

@Getter
public abstract class JavaPlugin implements Plugin {
	private File dataFolder;
	private Logger logger;
	private boolean enabled;
	/**
	 * getConfig gives null until reloadConfig runs, unlike Bukkit, which loads it on first call.
	 */
	private FileConfiguration config;

	public void setName(String name) {
		dataFolder = new File("plugins", name);
		logger = Logger.getLogger(name);
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		if (enabled) onEnable();
		else onDisable();
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public Server getLifecycleManager() {
		return Bukkit.getServer();
	}

	@SneakyThrows
	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if (file.exists()) return;
		dataFolder.mkdirs();
		Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
	}

	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
	}
}
