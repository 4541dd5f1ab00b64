/*
 * Compares a dotted version string with the server's Bukkit version, numeric part by part.
 */
package com.galravia.utils.coreversion;

import org.bukkit.plugin.Plugin;

public class VersionValidator {

    public enum EventTime {
        BEFORE,
        AFTER
    }

    public static boolean check(String version, EventTime time, Plugin plugin) {
        String pluginver = plugin.getServer().getBukkitVersion();
        // Keeps the text before the first hyphen, then only its digits, dots and slashes.
        String versionDigitsOnly = pluginver.split("-")[0].replaceAll("[^0-9//.]", "");
        String[] arr = version.split("\\.");
        String[] pluginVersion = versionDigitsOnly.split("\\.");
        // Missing parts count as 0, so 1.17 equals 1.17.0.
        int length = Math.max(arr.length, pluginVersion.length);
        for (int i = 0; i < length; i++) {
            int v1 = i < arr.length ? Integer.parseInt(arr[i]) : 0;
            int v2 = i < pluginVersion.length ? Integer.parseInt(pluginVersion[i]) : 0;
            // BEFORE is true when the given version is higher; for 1.20 against server 1.19.4, the
            // second part 20 > 19 returns true. AFTER is true when it is lower.
            if (time == EventTime.BEFORE) {
                if (v1 > v2) return true;
                if (v1 < v2) return false;
            } else if (time == EventTime.AFTER) {
                if (v1 < v2) return true;
                if (v1 > v2) return false;
            }
        }
        // Equal versions return true in either mode.
        return true;
    }
}
