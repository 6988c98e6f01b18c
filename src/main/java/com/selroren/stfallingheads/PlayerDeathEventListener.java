/*
 * Decides on each player death whether the victim's head drops. It looks up a drop chance by the
 * killer's entity type, rolls against it, and adds a configured player head to the death drops.
 */
package com.selroren.stfallingheads;

import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.Material;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;

public class PlayerDeathEventListener implements Listener {

    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent e) {
        Player victim = e.getPlayer();
        if (victim.hasPermission("fallingheads.invincible")) return;
        Entity killer = e.getDamageSource().getCausingEntity();
        if (killer == null) return;

        ConfigData config = STFallingHeads.getConfigData();

        // Keys are lowercase entity type names, matching how the config loader lowercases them.
        Float chanceToDrop = config.getDropInitiators().get(killer.getType().name().toLowerCase());
        // A self-kill uses the "self" entry instead, even when the player's own type has an entry.
        // A missing entry means no drop.
        if (killer.equals(victim)) chanceToDrop = config.getDropInitiators().get("self");
        if (chanceToDrop == null) return;
        // nextFloat is in [0,1), so a chance of 0.25 drops about one time in four, 1.0 every time
        // and 0 never.
        if (ThreadLocalRandom.current().nextFloat() >= chanceToDrop) return;

        if (config.isRequiredChargedCreeper() && killer instanceof Creeper creeper && !creeper.isPowered()) return;

        ItemStack skull = new ItemStack(Material.PLAYER_HEAD);
        if (STFallingHeads.setSkullMeta(skull, victim, killer)) {
            e.getDrops().add(skull);
        }

    }
}
