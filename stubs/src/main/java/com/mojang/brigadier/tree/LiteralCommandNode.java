// Stand-in for Brigadier's LiteralCommandNode and its builder.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.context.CommandContext;
import java.util.*;
import java.util.function.*;
import lombok.RequiredArgsConstructor;
import lombok.Setter;
import lombok.experimental.Accessors;

@RequiredArgsConstructor @Setter @Accessors(fluent = true, chain = true)
public class LiteralCommandNode<S> {
	private final String literal;
	private final Map<String, LiteralCommandNode<S>> children = new HashMap<>();
	private Predicate<S> requires = source -> true;
	private ToIntFunction<CommandContext<S>> executes;

	public LiteralCommandNode<S> then(LiteralCommandNode<S> child) {
		children.put(child.literal, child);
		return this;
	}

	/**
	 * Unlike Brigadier, whose builder's build makes a new node, this returns the same node.
	 */
	public LiteralCommandNode<S> build() {
		return this;
	}

	public boolean run(S source, List<String> words) {
		if (!requires.test(source)) return false;
		if (words.isEmpty()) return executes != null && executes.applyAsInt(new CommandContext<>(source)) >= 0;
		LiteralCommandNode<S> child = children.get(words.get(0));
		return child != null && child.run(source, words.subList(1, words.size()));
	}
}
