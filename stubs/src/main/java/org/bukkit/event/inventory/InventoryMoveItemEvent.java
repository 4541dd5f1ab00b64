// Stand-in written for this project: an item moved between inventories (a type only here); not the real Bukkit event.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;

/**
 * Carries no source, destination or item, unlike Bukkit's event.
 */
public class InventoryMoveItemEvent extends Event {
}
