/*
 * Resolves a UUID to an online Player, or null if that player is offline, and sends
 * colour-formatted messages only to online players.
 */
package com.galravia.utils.player;

import com.galravia.utils.MinecraftColor;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public class PlayerUtils {
    public static Player getPlayer(UUID uuid) {
        OfflinePlayer player = Bukkit.getOfflinePlayer(uuid);
        if(player.isOnline()) return (Player) player;
        else return null;
    }
    public static void sendMessage(UUID uuid, String message) {
        Player player = getPlayer(uuid);
        // Messages to offline players are dropped silently.
        if(player != null && player.isOnline()) {
            player.sendMessage(MinecraftColor.format(message));
        }
    }
}
