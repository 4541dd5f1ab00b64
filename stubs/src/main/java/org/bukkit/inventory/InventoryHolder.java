// Stand-in written for this project: what owns an inventory; not the real Bukkit interface.
package org.bukkit.inventory;

public interface InventoryHolder {
    Inventory getInventory();
}
