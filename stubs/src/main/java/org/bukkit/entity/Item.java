// Stand-in written for this project: an item lying on the ground; not the real Bukkit Item entity.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

public class Item {
    private ItemStack itemStack;
    private final Location location;

    public Item(ItemStack itemStack, Location location) {
        this.itemStack = itemStack;
        this.location = location;
    }

    public ItemStack getItemStack() {
        return itemStack;
    }

    public void setItemStack(ItemStack itemStack) {
        this.itemStack = itemStack;
    }

    public Location getLocation() {
        return location;
    }

    @Override
    public String toString() {
        return itemStack + " at " + location;
    }
}
