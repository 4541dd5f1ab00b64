/*
 * Static debug output: log writes to the server logger and logChat to every online player, each
 * prefixed and only while the shared flag is set.
 */
package com.galravia.utils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Debug {
    static String prefix = "Debug ";
    /**
     * Starts true, so output stays on until setDebug(false).
     */
    static boolean debug = true;

    public static void log(String message){
        if (isDebug())
            Bukkit.getLogger().info(prefix+message);
    }
    public static void logChat(String message){
        if (isDebug())
            for(Player player: Bukkit.getOnlinePlayers())
                player.sendMessage(prefix+message);
    }

    public static boolean isDebug() {
        return debug;
    }
    public static void setDebug(boolean debug) {
        Debug.debug = debug;
    }
}
