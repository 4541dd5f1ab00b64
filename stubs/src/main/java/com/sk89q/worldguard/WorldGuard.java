// Stand-in written for this project: the entry to the WorldGuard stand-in; not the real WorldGuard.
package com.sk89q.worldguard;

import com.sk89q.worldguard.internal.platform.WorldGuardPlatform;

public class WorldGuard {
    private static final WorldGuard instance = new WorldGuard();
    private final WorldGuardPlatform platform = new WorldGuardPlatform();

    public static WorldGuard getInstance() {
        return instance;
    }

    public WorldGuardPlatform getPlatform() {
        return platform;
    }
}
