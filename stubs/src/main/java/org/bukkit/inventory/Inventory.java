// Stand-in written for this project: a fixed number of slots holding items; not the real Bukkit Inventory.
package org.bukkit.inventory;

import org.bukkit.Material;

public class Inventory {
    private final InventoryHolder holder;
    private final ItemStack[] contents;
    private final String title;

    public Inventory(InventoryHolder holder, int size, String title) {
        this.holder = holder;
        this.contents = new ItemStack[size];
        this.title = title;
    }

    public InventoryHolder getHolder() {
        return holder;
    }

    public int getSize() {
        return contents.length;
    }

    public ItemStack getItem(int slot) {
        return contents[slot];
    }

    // Keeps a copy, as a server does.
    public void setItem(int slot, ItemStack item) {
        contents[slot] = item == null || item.getType() == Material.AIR ? null : item.clone();
    }
}
