// Stand-in for Bukkit's YamlConfiguration.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import lombok.SneakyThrows;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	private final YamlConfigurationOptions options = new YamlConfigurationOptions();

	/**
	 * Malformed YAML throws here, whereas Bukkit logs the error and returns an empty
	 * configuration.
	 */
	@SneakyThrows
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.exists()) {
			Map<String, Object> values = new Yaml().load(Files.readString(file.toPath()));
			if (values != null) config.values.putAll(values);
		}
		return config;
	}

	public boolean isSet(String path) {
		return values.containsKey(path);
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	public YamlConfigurationOptions options() {
		return options;
	}

	public void save(File file) throws IOException {
		Map<String, Object> all = new LinkedHashMap<>(options.copyDefaults() ? defaults : Map.of());
		all.putAll(values);
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), "# " + options.header().replace("\n", "\n# ") + "\n" + new Yaml().dump(all));
	}
}
