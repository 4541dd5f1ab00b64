// Stand-in written for this project: a region with owners and members; not the real WorldGuard class.
package com.sk89q.worldguard.protection.regions;

import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldguard.domains.DefaultDomain;

public abstract class ProtectedRegion {
    private final String id;
    private final DefaultDomain owners = new DefaultDomain();
    private final DefaultDomain members = new DefaultDomain();

    protected ProtectedRegion(String id) {
        this.id = id;
    }

    public DefaultDomain getOwners() {
        return owners;
    }

    public DefaultDomain getMembers() {
        return members;
    }

    public abstract boolean contains(BlockVector3 position);
}
