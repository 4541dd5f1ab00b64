// Stand-in written for this project: an inventory view being closed; not the real Bukkit event.
package org.bukkit.event.inventory;

import org.bukkit.inventory.InventoryView;

public class InventoryCloseEvent extends InventoryEvent {
    public InventoryCloseEvent(InventoryView view) {
        super(view);
    }
}
