// Stand-in written for this project: a task handed to the scheduler; not the real Bukkit BukkitTask.
package org.bukkit.scheduler;

public class BukkitTask {
}
