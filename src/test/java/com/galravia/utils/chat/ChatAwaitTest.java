/*
 * Tests ChatAwait: a registered action takes only the player's next chat line, and that line is
 * held back from other players while later lines go out as normal. Registering again from inside
 * the action chains a second prompt.
 */
package com.galravia.utils.chat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.caltevia.Host;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class ChatAwaitTest {
    @Test
    void nextLineOnly() {
        Player player = Host.join();
        Player other = Host.join();
        List<String> lines = new ArrayList<>();
        ChatAwait.getInstance().registerAction(player, (message, p) -> lines.add(p.getName() + ":" + message));
        player.chat("first");
        player.chat("second");
        // The action runs once, so "second" is no longer handed to it.
        assertEquals(List.of(player.getName() + ":first"), lines);
        // The line the action took is not broadcast to other players.
        assertFalse(other.getMessages().contains("<" + player.getName() + "> first"));
        assertTrue(other.getMessages().contains("<" + player.getName() + "> second"));
    }

    @Test
    void chained() {
        Player player = Host.join();
        List<String> lines = new ArrayList<>();
        ChatAwait.getInstance().registerAction(player, (first, p) -> {
            lines.add(first);
            // This is registered while "name" is handled, so it takes the next line, "age".
            ChatAwait.getInstance().registerAction(p, (second, q) -> lines.add(second));
        });
        player.chat("name");
        player.chat("age");
        assertEquals(List.of("name", "age"), lines);
    }
}
