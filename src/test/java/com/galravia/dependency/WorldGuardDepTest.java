/*
 * Tests WorldGuardDep's region checks before and after the WorldGuard plugin is loaded on the Host
 * server. A cuboid region spanning 0 to 10 on every axis is added to the world "regions". Before
 * loading, checkLocation lets anyone through, even inside that region. After loading, owners,
 * members and ops pass inside it, while a stranger passes only outside any region or in a world
 * without regions.
 */
package com.galravia.dependency;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.caltevia.Host;
import com.sk89q.worldedit.bukkit.BukkitAdapter;
import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldguard.WorldGuard;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.regions.ProtectedCuboidRegion;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class WorldGuardDepTest {
    @Test
    void regions() throws Exception {
        World world = new World("regions");
        Location inside = new Location(world, 5, 5, 5);
        ProtectedRegion region = new ProtectedCuboidRegion("home", BlockVector3.at(0, 0, 0), BlockVector3.at(10, 10, 10));
        WorldGuard.getInstance().getPlatform().getRegionContainer().create(BukkitAdapter.adapt(world)).addRegion(region);
        UUID stranger = Host.join().getUniqueId();
        // WorldGuard is not yet loaded in the plugin manager, so even a stranger standing inside
        // the region is allowed.
        assertTrue(new WorldGuardDep().checkLocation(inside, stranger));

        Host.server.getPluginManager().loadPlugin(WorldGuardPlugin.class.getResource("plugin.yml"), WorldGuardPlugin.class.getClassLoader());
        WorldGuardDep dep = new WorldGuardDep();
        UUID owner = Host.join().getUniqueId();
        UUID member = Host.join().getUniqueId();
        Player op = Host.join();
        op.setOp(true);
        region.getOwners().addPlayer(owner);
        region.getMembers().addPlayer(member);
        assertTrue(dep.checkLocation(new Location(world, 20, 5, 5), stranger));
        // The world "empty" has no regions added, so nothing there can refuse the stranger.
        assertTrue(dep.checkLocation(new Location(new World("empty"), 5, 5, 5), stranger));
        assertTrue(dep.checkLocation(inside, owner));
        assertTrue(dep.checkLocation(inside, member));
        assertTrue(dep.checkLocation(inside, op.getUniqueId()));
        assertFalse(dep.checkLocation(inside, stranger));

        // Worked example: x = 13 is 3 blocks past the region's edge at x = 10, so a radius of 5
        // reaches the region and the stranger is refused while the owner passes. At x = 30 the
        // edge is 20 away, so a radius of 5 finds no region.
        Location near = new Location(world, 13, 5, 5);
        assertFalse(dep.getRadiusRegion(near, 5, stranger));
        assertTrue(dep.getRadiusRegion(near, 5, owner));
        assertTrue(dep.getRadiusRegion(new Location(world, 30, 5, 5), 5, stranger));
    }
}
