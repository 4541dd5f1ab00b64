/*
 * Tests PlayerUtils.sendMessage and the Debug log helpers. A message reaches a player by UUID only
 * while they are online, with its '&' codes turned into '§'. Debug.log and Debug.logChat send
 * nothing while debug is off; when it is on they add the prefix "Debug " and write to the server
 * logger and to players' chat.
 */
package com.galravia.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.caltevia.Host;
import com.galravia.utils.player.PlayerUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class MessagesTest {
    @Test
    void sendMessage() {
        Player online = Host.join();
        Player gone = Host.join();
        // gone quits before the send, so its UUID no longer resolves to an online player.
        Host.server.quit(gone);
        PlayerUtils.sendMessage(online.getUniqueId(), "&aHi");
        PlayerUtils.sendMessage(gone.getUniqueId(), "&aHi");
        assertEquals(List.of("§aHi"), online.getMessages());
        assertTrue(gone.getMessages().isEmpty());
    }

    @Test
    void debug() {
        Player player = Host.join();
        List<String> logged = new ArrayList<>();
        // Collects every record from Bukkit's logger; it is removed in finally so later tests do
        // not feed it.
        Handler handler = new Handler() {
            public void publish(LogRecord record) {
                logged.add(record.getMessage());
            }

            public void flush() {
            }

            public void close() {
            }
        };
        Logger logger = Bukkit.getLogger();
        logger.addHandler(handler);
        try {
            Debug.log("off");
            Debug.logChat("off");
            Debug.setDebug(true);
            Debug.log("on");
            Debug.logChat("on");
        } finally {
            Debug.setDebug(false);
            logger.removeHandler(handler);
        }
        // Only the calls made while debug is on show up, each once, with "Debug " in front.
        assertEquals(List.of("Debug on"), logged);
        assertEquals(List.of("Debug on"), player.getMessages());
    }
}
