/*
 * Starts the stub server in a separate JVM with the plugin's compiled classes and checks what it
 * prints for scripted console input. run resets config.yml and passes an optional name that the
 * stub marks as enabled. It then sends each line to standard input and collects all output until
 * the server exits. The tests share that file on disk and rely on run deleting it first.
 */
package com.selroren.stfallingheads;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import org.junit.Test;

public class STFallingHeadsTest {
	static final Path CONFIG = Path.of("plugins/STFallingHeads/config.yml");

	// Returns a new server's output for the lines; a line with a newline becomes config.yml.
	static String run(String plugin, String config, String... lines) throws Exception {
		Files.deleteIfExists(CONFIG);
		Files.createDirectories(CONFIG.getParent());
		if (config != null) Files.writeString(CONFIG, config);
		Process server = new ProcessBuilder("java", "-Dbstats.relocatecheck=false", "-cp", System.getProperty("java.class.path"),
				"org.bukkit.Server", "target/classes", plugin).redirectErrorStream(true).start();
		PrintStream in = new PrintStream(server.getOutputStream(), true);
		BufferedReader out = server.inputReader();
		String printed = "";
		for (String line : lines)
			if (line.contains("\n")) {
				while (!printed.contains("PlaceholderAPI")) printed += out.readLine();
				Files.writeString(CONFIG, line);
			} else in.println(line);
		// Closing standard input ends the server's console loop, so the server disables plugins
		// and exits, and the output ends.
		in.close();
		return printed + out.lines().toList();
	}

	static int count(String text, String part) {
		// part is a regular expression: "a x b" split on "x" gives two pieces, which counts as one
		// match.
		return text.split(part).length - 1;
	}

	@Test
	public void start() throws Exception {
		assertTrue(run("", null).contains("Could not find PlaceholderAPI"));
		assertTrue(Files.readString(CONFIG).contains("drop_initiators:"));
	}

	@Test
	public void headDrops() throws Exception {
		String out = run("", "drop_initiators: [zombie:100, player:0, self:100, creeper:100]\nrequired_charged_creeper: true",
				"perm B fallingheads.invincible", "death A zombie", "death A player A", "death A player B", "death A skeleton",
				"death A", "death B zombie", "death A creeper", "death A creeper powered");
		assertEquals(3, count(out, "itemName=null"));
	}

	@Test
	public void headItem() throws Exception {
		String out = run("PlaceholderAPI", "drop_initiators: [zombie:100]\ncustom_skull_name: true\nskull_name: '%player_name% <killer_name>'"
				+ "\ncustom_skull_lore: true\nskull_lore: [<player_name>]", "death A zombie R");
		assertTrue(out.contains("owner=A, playerProfile=Profile[name=A], itemName=A R, lore=[A]"));
		assertFalse(out.contains("Could not find"));
	}

	@Test
	public void reload() throws Exception {
		// The first death runs under the empty list loaded at start-up, so only the death after
		// the console reload drops a head, and A's first reload fails for lack of permission.
		String out = run("", "drop_initiators: []", "drop_initiators: [zombie:100]\n", "death A zombie", "stfallingheads reload",
				"death A zombie", "as A stfallingheads reload", "perm A stfallingheads.reload", "as A stfallingheads reload");
		assertEquals(1, count(out, "PLAYER_HEAD"));
		assertEquals(1, count(out, "Unknown"));
		assertEquals(1, count(out, "to A: <#4caa4c>STFallingHeads configuration has been reloaded!"));
	}
}
