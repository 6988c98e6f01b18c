// Stand-in for Paper's Commands registrar.
package io.papermc.paper.command.brigadier;

import com.mojang.brigadier.tree.LiteralCommandNode;

public class Commands extends LiteralCommandNode<CommandSourceStack> {
	public Commands() {
		super("");
	}

	/**
	 * Returns a node, not Paper's LiteralArgumentBuilder.
	 */
	public static LiteralCommandNode<CommandSourceStack> literal(String literal) {
		return new LiteralCommandNode<>(literal);
	}

	public void register(LiteralCommandNode<CommandSourceStack> node) {
		then(node);
	}
}
