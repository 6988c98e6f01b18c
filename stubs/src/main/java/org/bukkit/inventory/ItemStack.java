// Stand-in for Bukkit's ItemStack.
package org.bukkit.inventory;

import java.util.function.Consumer;
import lombok.RequiredArgsConstructor;
import lombok.ToString;
import org.bukkit.Material;
import org.bukkit.inventory.meta.SkullMeta;

@RequiredArgsConstructor @ToString
public class ItemStack {
	private final Material type;
	/**
	 * Every stack gets SkullMeta, whatever its material.
	 */
	private final Object meta = new SkullMeta();

	public <M> boolean editMeta(Class<M> metaClass, Consumer<? super M> consumer) {
		if (!metaClass.isInstance(meta)) return false;
		consumer.accept(metaClass.cast(meta));
		return true;
	}
}
