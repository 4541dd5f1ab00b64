// Stand-in written for this project: the regions of one world; not the real WorldGuard class.
package com.sk89q.worldguard.protection.managers;

import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.util.ArrayList;
import java.util.List;

public class RegionManager {
    private final List<ProtectedRegion> regions = new ArrayList<>();

    public void addRegion(ProtectedRegion region) {
        regions.add(region);
    }

    public ApplicableRegionSet getApplicableRegions(BlockVector3 position) {
        return new ApplicableRegionSet(regions.stream().filter(region -> region.contains(position)).toList());
    }
}
