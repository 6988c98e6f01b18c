// Stand-in for Paper's server, with a console.
package org.bukkit;

import io.papermc.paper.command.brigadier.*;
import io.papermc.paper.plugin.lifecycle.event.types.LifecycleEvents;
import java.io.*;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;
import java.util.function.Consumer;
import lombok.SneakyThrows;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private static final Entity CONSOLE = new Entity(new Entity.Type("CONSOLE"), "CONSOLE") {
		@Override
		public boolean hasPermission(String permission) {
			return true;
		}
	};

	private final Set<String> enabled = new HashSet<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final Map<String, Player> players = new HashMap<>();
	private final Commands commands = new Commands();

	@SneakyThrows
	public static void main(String[] args) {
		Server server = new Server();
		Bukkit.setServer(server);
		List<JavaPlugin> plugins = new ArrayList<>();
		for (String arg : args) {
			File file = new File(arg);
			if (file.exists()) {
				ClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, Server.class.getClassLoader());
				Map<String, String> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
				JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.get("main")).getConstructor().newInstance();
				plugin.setName(description.get("name"));
				plugins.add(plugin);
			} else server.enabled.add(arg);
		}
		plugins.forEach(plugin -> plugin.setEnabled(true));
		new BufferedReader(new InputStreamReader(System.in)).lines().forEach(server::console);
		plugins.forEach(plugin -> plugin.setEnabled(false));
		System.exit(0);
	}

	public Server getPluginManager() {
		return this;
	}

	public boolean isPluginEnabled(String name) {
		return enabled.contains(name);
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}

	/**
	 * Runs the handler at once with the command registrar and ignores the event type, unlike
	 * Paper, which calls it when that lifecycle event fires.
	 */
	public void registerEventHandler(LifecycleEvents type, Consumer<LifecycleEvents.Event> handler) {
		handler.accept(new LifecycleEvents.Event(commands));
	}

	private Player player(String name) {
		return players.computeIfAbsent(name, Player::new);
	}

	private void console(String line) {
		String[] words = line.split(" ");
		switch (words[0]) {
			case "death" -> death(words);
			case "perm" -> player(words[1]).getPermissions().add(words[2]);
			case "as" -> command(player(words[1]), line.split(" ", 3)[2]);
			default -> command(CONSOLE, line);
		}
	}

	@SneakyThrows
	private void death(String[] words) {
		Entity killer = words.length < 3 ? null : switch (words[2]) {
			case "player" -> player(words[3]);
			case "creeper" -> new Creeper(words.length > 3 && words[3].equals("powered"));
			default -> new Entity(new Entity.Type(words[2].toUpperCase()), words.length > 3 ? words[3] : words[2]);
		};
		PlayerDeathEvent event = new PlayerDeathEvent(player(words[1]), new PlayerDeathEvent.DamageSource(killer));
		// Calls every @EventHandler method with the death event, whatever its parameter type,
		// unlike Bukkit, which dispatches by event class and priority.
		for (Listener listener : listeners)
			for (Method method : listener.getClass().getMethods())
				if (method.isAnnotationPresent(EventHandler.class)) method.invoke(listener, event);
		System.out.println("Drops: " + event.getDrops());
	}

	private void command(Entity sender, String line) {
		if (!commands.run(new CommandSourceStack(sender, sender == CONSOLE ? null : sender), List.of(line.split(" "))))
			System.out.println("Unknown or not permitted: " + line);
	}
}
