// Stand-in written for this project: marks a class whose @EventHandler methods receive events; not the real Bukkit Listener.
package org.bukkit.event;

public interface Listener {
}
