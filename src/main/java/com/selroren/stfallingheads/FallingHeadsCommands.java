/*
 * Defines the stfallingheads command tree. Its reload subcommand rereads the config file and
 * rebuilds the shared settings, then confirms to the caller in green.
 */
package com.selroren.stfallingheads;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.tree.LiteralCommandNode;

import io.papermc.paper.command.brigadier.CommandSourceStack;
import io.papermc.paper.command.brigadier.Commands;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.TextColor;

public class FallingHeadsCommands {

    /**
     * Built once as a static node and registered by the plugin during the commands lifecycle
     * event. Senders without the reload permission can neither see nor run any branch.
     */
    protected static final LiteralCommandNode<CommandSourceStack> root = Commands.literal("stfallingheads")
            .requires(sender -> sender.getSender().hasPermission("stfallingheads.reload"))
            .then(Commands.literal("reload")
                    .executes(ctx -> {
                        STFallingHeads.getInstance().reloadConfig();
                        sendMessage(ctx, "STFallingHeads configuration has been reloaded!", TextColor.color(0x4C, 0xAA, 0x4C));
                        return 1;
                    })
            ).build();

    private static void sendMessage(CommandContext<CommandSourceStack> ctx, String message, TextColor color) {
        // With no executing entity, as when run from console, the reload still happens but no
        // confirmation is sent.
        if (ctx.getSource().getExecutor() == null) return;
        ctx.getSource().getExecutor().sendMessage(Component.text(message).color(color));
    }
}
