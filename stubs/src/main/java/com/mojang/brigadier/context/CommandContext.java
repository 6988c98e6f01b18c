// Stand-in for Brigadier's CommandContext.
package com.mojang.brigadier.context;

import lombok.Value;

@Value
public class CommandContext<S> {
	S source;
}
