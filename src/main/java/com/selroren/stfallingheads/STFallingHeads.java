/*
 * Plugin entry point that loads the config into a shared ConfigData, registers the death listener
 * and the reload command, and builds head item metadata for the listener. Settings live in static
 * state, so the config must be loaded in onEnable before any death event or command runs. Each
 * reload replaces that state as a whole. Skull names and lore go through PlaceholderAPI when it is
 * present, then through MiniMessage with player and killer name tags.
 */
package com.selroren.stfallingheads;

import org.bstats.bukkit.Metrics;

import io.papermc.paper.plugin.lifecycle.event.types.LifecycleEvents;

import java.util.List;
import java.util.stream.Collectors;

import lombok.Getter;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.minimessage.MiniMessage;
import net.kyori.adventure.text.minimessage.tag.resolver.Placeholder;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.java.JavaPlugin;

public final class STFallingHeads extends JavaPlugin {

    @Getter private static STFallingHeads instance;

    @Getter private static ConfigData configData;

    private static boolean placeholderApiEnabled;

    @Override
    public void onEnable() {
        instance = this;

        saveDefaultConfig();
        // Calls the override below, so configData is filled before the listener is registered and
        // can fire.
        reloadConfig();

        // Metrics
        new Metrics(this, 36118);

        // Events/Listeners
        getServer().getPluginManager().registerEvents(new PlayerDeathEventListener(), this);

        // Lifecycle
        this.getLifecycleManager().registerEventHandler(LifecycleEvents.COMMANDS, event -> event.registrar().register(FallingHeadsCommands.root));

        // Checked once here. parsePlaceholders reads this flag on every call.
        placeholderApiEnabled = Bukkit.getPluginManager().isPluginEnabled("PlaceholderAPI");
        if (!placeholderApiEnabled) {
            getLogger().info("Could not find PlaceholderAPI! Only the default placeholders will work in the config.");
        }
    }

    @Override
    public void onDisable() {
        instance = null;
    }

    @Override
    public void reloadConfig() {
        super.reloadConfig();
        loadConfigData();
    }

    public void loadConfigData() {
        FileConfiguration config = getConfig();
        // Each drop_initiators entry is "type:percent", so "zombie:25" becomes zombie -> 0.25. An
        // entry without a colon or a number throws, and a repeated type makes toMap throw.
        configData = ConfigData.builder()
                .dropInitiators(config.getStringList("drop_initiators").stream().map(s -> s.split(":"))
                        .collect(Collectors.toMap(arr -> arr[0].toLowerCase(), arr -> Integer.parseInt(arr[1]) / 100F)))

                .requiredChargedCreeper(config.getBoolean("required_charged_creeper"))

                .customSkullName(config.getBoolean("custom_skull_name"))
                .skullName(config.getString("skull_name", "%player% head."))

                .customSkullLore(config.getBoolean("custom_skull_lore"))
                .skullLore(config.getStringList("skull_lore"))

                .build();
    }

    public static boolean setSkullMeta(ItemStack skull, Player player, Entity killer) {
        // Returns editMeta's result, which is false when the item's meta is not SkullMeta. In that
        // case the listener adds nothing to the drops.
        return skull.editMeta(SkullMeta.class, skullMeta -> {

            skullMeta.setOwningPlayer(player);
            skullMeta.setPlayerProfile(player.getPlayerProfile());

            if (configData.isCustomSkullName()) skullMeta.itemName(parseItemName(player, killer));

            if (configData.isCustomSkullLore()) skullMeta.lore(parseItemLore(player, killer));
        });
    }

    private static Component parsePlaceholders(String text, Player player, Entity killer) {
        String result;
        if (placeholderApiEnabled) {
            result = PlaceholderParser.parse(player, text);
        } else {
            result = text;
        }
        // PlaceholderAPI runs first, then MiniMessage. Names are inserted unparsed, so a name
        // cannot add formatting tags. The config uses them as <player_name> and <killer_name>.
        return MiniMessage.miniMessage().deserialize(result,
                Placeholder.unparsed("player_name", player.getName()),
                Placeholder.unparsed("killer_name", killer.getName())
        );
    }

    private static List<Component> parseItemLore(Player player, Entity killer) {
        return configData.getSkullLore().stream().map(s -> parsePlaceholders(s, player, killer))
                .collect(Collectors.toList());
    }

    private static Component parseItemName(Player player, Entity killer) {
        return parsePlaceholders(configData.getSkullName(), player, killer);
    }
}
