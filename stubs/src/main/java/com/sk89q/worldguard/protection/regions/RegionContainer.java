// Stand-in written for this project: the region managers of the worlds that have regions; not the real WorldGuard class.
package com.sk89q.worldguard.protection.regions;

import com.sk89q.worldedit.world.World;
import com.sk89q.worldguard.protection.managers.RegionManager;

import java.util.HashMap;
import java.util.Map;

public class RegionContainer {
    private final Map<String, RegionManager> managers = new HashMap<>();

    // Null when the world has no regions.
    public RegionManager get(World world) {
        return managers.get(world.getName());
    }

    public RegionManager create(World world) {
        return managers.computeIfAbsent(world.getName(), name -> new RegionManager());
    }
}
