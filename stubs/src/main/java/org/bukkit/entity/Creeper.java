// Stand-in for Bukkit's Creeper.
package org.bukkit.entity;

import lombok.Getter;

public class Creeper extends Entity {
	@Getter private final boolean powered;

	public Creeper(boolean powered) {
		super(new Type("CREEPER"), "creeper");
		this.powered = powered;
	}
}
