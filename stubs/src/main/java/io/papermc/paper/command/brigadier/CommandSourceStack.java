// Stand-in for Paper's CommandSourceStack.
package io.papermc.paper.command.brigadier;

import lombok.Value;
import org.bukkit.entity.Entity;

@Value
public class CommandSourceStack {
	Entity sender;
	Entity executor;
}
