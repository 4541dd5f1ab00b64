// Stand-in written for this project: a region between two corners, both included; not the real WorldGuard class.
package com.sk89q.worldguard.protection.regions;

import com.sk89q.worldedit.math.BlockVector3;

public class ProtectedCuboidRegion extends ProtectedRegion {
    private final BlockVector3 min;
    private final BlockVector3 max;

    /**
     * Corners are kept as given, unlike WorldGuard, which sorts them per axis; a min above max on
     * any axis contains nothing.
     */
    public ProtectedCuboidRegion(String id, BlockVector3 min, BlockVector3 max) {
        super(id);
        this.min = min;
        this.max = max;
    }

    @Override
    public boolean contains(BlockVector3 p) {
        return p.getX() >= min.getX() && p.getX() <= max.getX() && p.getY() >= min.getY() && p.getY() <= max.getY()
                && p.getZ() >= min.getZ() && p.getZ() <= max.getZ();
    }
}
