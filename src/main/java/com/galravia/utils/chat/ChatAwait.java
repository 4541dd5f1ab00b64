/*
 * Lazily created singleton mapping each player to one pending chat callback; creating it registers
 * a ChatListener that consumes the entry on that player's next message.
 */
package com.galravia.utils.chat;

import com.galravia.Liba;

import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.entity.Player;

public class ChatAwait {
    static ChatAwait instance;
    ConcurrentHashMap<Player, Action> playerActionHashMap = new ConcurrentHashMap<>();

    public ChatAwait() {
        Liba.getPlugin().getServer().getPluginManager().registerEvents(new ChatListener(this), Liba.getPlugin());

    }

    public static ChatAwait getInstance() {
        if (instance == null)
            instance = new ChatAwait();
        return instance;
    }

    public ConcurrentHashMap<Player, Action> getPlayerActionHashMap() {
        return playerActionHashMap;
    }

    public void registerAction(Player player, Action action) {
        // A new registration replaces any callback still pending for that player.
        playerActionHashMap.put(player, action);
    }

    public void removeAction(Player player) {
        playerActionHashMap.remove(player);
    }
}
