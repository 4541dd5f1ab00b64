// Stand-in written for this project: a player who may be offline; not the real Bukkit interface.
package org.bukkit;

import java.util.UUID;

public interface OfflinePlayer {
    boolean isOnline();

    UUID getUniqueId();
}
