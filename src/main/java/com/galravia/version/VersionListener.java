/*
 * On each player join, sends the update message from the shared VersionChecker to that player.
 * This happens only when the version-notifier config flag is true, the player has the "*"
 * permission, and the checker reports an update.
 */
package com.galravia.version;

import com.galravia.Liba;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class VersionListener implements Listener {
    VersionChecker checker;

    public VersionListener(VersionChecker checker) {
        this.checker = checker;
    }

    @EventHandler
    public void join(PlayerJoinEvent e) {
        if(Liba.getLiba().getConfig().getBool("version-notifier")) {
            if(e.getPlayer().hasPermission("*")) {
                if (checker.isNeedupdate()) {
                    // The message is run as a console tellraw command, so getMessage must return a
                    // valid JSON text component.
                    Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "tellraw " + e.getPlayer().getName() +" "+ checker.getMessage());
                }
            }
        }
    }
}
