/*
 * Answers whether a player may act at a location, or within a cube around it, from WorldGuard
 * region ownership and membership when WorldGuard is loaded. Every check returns true when it is
 * not.
 */
package com.galravia.dependency;

import com.sk89q.worldedit.bukkit.BukkitAdapter;
import com.sk89q.worldguard.WorldGuard;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.managers.RegionManager;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;
import com.sk89q.worldguard.protection.regions.RegionContainer;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.plugin.Plugin;

public class WorldGuardDep
{
    /**
     * Looked up once, when the object is built; null when WorldGuard is absent.
     */
    Plugin plugin = Bukkit.getServer().getPluginManager().getPlugin("WorldGuard");

    boolean enabled;
    public WorldGuardDep() {
        if (plugin != null)
        {
            Bukkit.getLogger().info("["+plugin.getName()+"] WorldGuard connected");
            enabled =true;
        }
    }

    /**
     * True when the world has no region manager, when no region covers the block, or when the
     * player owns or belongs to a covering region or is an operator; false only when covering
     * regions exist and none matches.
     */
    public boolean checkLocation(Location location, UUID player) {
        if (isEnabled()) {
            RegionContainer container = WorldGuard.getInstance().getPlatform().getRegionContainer();
            RegionManager regions = container.get(BukkitAdapter.adapt(location.getWorld()));
            if (regions != null)  {
                ApplicableRegionSet set = regions.getApplicableRegions(BukkitAdapter.asBlockVector(location));
                if (set.size()==0)return true;
                for (ProtectedRegion rg : set) {
                    if(rg.getOwners().contains(player) || rg.getMembers().contains(player) || Bukkit.getPlayer(player).isOp())return true;
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Returns false at the first block in the cube that checkLocation rejects.
     */
    public boolean getRadiusRegion(Location location, int damageradius, UUID uuid) {
        if (isEnabled()) {
            // Each axis runs from centre minus radius to centre plus radius minus one, so radius 2
            // at x 10 checks x 8 through 11, and radius 0 checks nothing.
            for (int x = location.getBlockX()-damageradius;x<location.getBlockX()+damageradius; x++ ) {
                for (int y = location.getBlockY()-damageradius;y<location.getBlockY()+damageradius; y++ ) {
                    for (int z = location.getBlockZ()-damageradius;z<location.getBlockZ()+damageradius; z++ ) {
                        if(!checkLocation(new Location(location.getWorld(),x,y,z), uuid)){
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
