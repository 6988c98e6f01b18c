// Stand-in for Bukkit's Entity and CommandSender.
package org.bukkit.entity;

import java.util.*;
import lombok.Getter;
import lombok.RequiredArgsConstructor;
import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.minimessage.MiniMessage;

@Getter @RequiredArgsConstructor
public class Entity {
	public record Type(String name) {
	}

	private final Type type;
	private final String name;
	private final Set<String> permissions = new HashSet<>();

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void sendMessage(Component message) {
		// Prints the message's MiniMessage form to standard output.
		System.out.println("to " + name + ": " + MiniMessage.miniMessage().serialize(message));
	}
}
