// Stand-in written for this project: runs tasks for plugins (an interface because bStats calls it as one); not the real Bukkit scheduler.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {
    BukkitTask runTask(Plugin plugin, Runnable task);
}
