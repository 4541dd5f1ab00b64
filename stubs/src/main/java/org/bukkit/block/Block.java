// Stand-in written for this project: a block at a location; not the real Bukkit Block.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
    private final Location location;
    private final Material type;

    public Block(Location location, Material type) {
        this.location = location;
        this.type = type;
    }

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return location.getWorld();
    }
}
