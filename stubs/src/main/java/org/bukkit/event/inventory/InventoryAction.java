// Stand-in written for this project: what a click does; not the real Bukkit enum.
package org.bukkit.event.inventory;

/**
 * Three values only; Bukkit's enum has many more.
 */
public enum InventoryAction {
    PICKUP_ALL,
    MOVE_TO_OTHER_INVENTORY,
    COLLECT_TO_CURSOR
}
