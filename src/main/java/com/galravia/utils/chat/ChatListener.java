/*
 * Hands a player's next chat message to their pending ChatAwait callback.
 */
package com.galravia.utils.chat;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatListener implements Listener {
    ChatAwait await;

    public ChatListener(ChatAwait await) {
        this.await = await;
    }

    @EventHandler
    public void ChatLisn(AsyncPlayerChatEvent e) {
        if (await.getPlayerActionHashMap().containsKey(e.getPlayer())) {
            Action action = await.getPlayerActionHashMap().get(e.getPlayer());
            // Removed before invoking, so the callback fires once and may register a new one.
            await.removeAction(e.getPlayer());
            action.action(e.getMessage(), e.getPlayer());
            // Cancelling keeps the answer out of public chat.
            e.setCancelled(true);
        }
    }
}
