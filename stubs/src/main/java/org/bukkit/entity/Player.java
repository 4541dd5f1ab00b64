// Stand-in written for this project: an online or offline player who can chat; not the real Bukkit Player.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Player extends HumanEntity implements OfflinePlayer {
    private final UUID uuid;
    private boolean online;

    public Player(String name, UUID uuid) {
        super(name);
        this.uuid = uuid;
    }

    @Override
    public UUID getUniqueId() {
        return uuid;
    }

    @Override
    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    // Host's part: a chat line goes through AsyncPlayerChatEvent and, unless cancelled, to every online player.
    public void chat(String message) {
        // A line starting with "/" is chatted here, where Bukkit runs it as a command.
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(this, message);
        Bukkit.getServer().getPluginManager().callEvent(event);
        if (!event.isCancelled()) {
            for (Player player : Bukkit.getServer().getOnlinePlayers()) {
                player.sendMessage("<" + getName() + "> " + event.getMessage());
            }
        }
    }
}
