// Stand-in written for this project: an inventory view being opend; not the real Bukkit event.
package org.bukkit.event.inventory;

import org.bukkit.inventory.InventoryView;

public class InventoryOpenEvent extends InventoryEvent {
    public InventoryOpenEvent(InventoryView view) {
        super(view);
    }
}
