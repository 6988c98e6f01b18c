// Stand-in for Bukkit's Player.
package org.bukkit.entity;

public class Player extends Entity {
	public record Profile(String name) {
	}

	public Player(String name) {
		super(new Type("PLAYER"), name);
	}

	public Profile getPlayerProfile() {
		return new Profile(getName());
	}
}
