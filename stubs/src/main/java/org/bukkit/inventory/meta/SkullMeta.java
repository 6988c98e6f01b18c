// Stand-in for Bukkit's SkullMeta.
package org.bukkit.inventory.meta;

import java.util.List;
import lombok.Setter;
import lombok.ToString;
import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.minimessage.MiniMessage;
import org.bukkit.entity.Player;

@ToString
public class SkullMeta {
	private String owner;
	@Setter private Player.Profile playerProfile;
	private String itemName;
	private List<String> lore;

	/**
	 * Keeps only the player's name.
	 */
	public void setOwningPlayer(Player player) {
		owner = player.getName();
	}

	public void itemName(Component name) {
		itemName = MiniMessage.miniMessage().serialize(name);
	}

	public void lore(List<Component> lines) {
		lore = lines.stream().map(MiniMessage.miniMessage()::serialize).toList();
	}
}
