// Stand-in written for this project: the plugin named WorldGuard that the stand-in server loads from the plugin.yml beside it; not the real WorldGuard plugin.
package com.sk89q.worldguard.bukkit;

import org.bukkit.plugin.java.JavaPlugin;

public class WorldGuardPlugin extends JavaPlugin {
}
