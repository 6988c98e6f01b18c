// Stand-in for Paper's PlayerDeathEvent.
package org.bukkit.event.entity;

import java.util.*;
import lombok.Value;
import org.bukkit.entity.*;
import org.bukkit.inventory.ItemStack;

@Value
public class PlayerDeathEvent {
	@Value
	public static class DamageSource {
		Entity causingEntity;
	}

	Player player;
	DamageSource damageSource;
	/**
	 * Starts empty, not with inventory.
	 */
	List<ItemStack> drops = new ArrayList<>();
}
