/*
 * Callback receiving one chat message and the player who sent it.
 */
package com.galravia.utils.chat;

import org.bukkit.entity.Player;

public interface Action {
    public void action(String message, Player player);
}
