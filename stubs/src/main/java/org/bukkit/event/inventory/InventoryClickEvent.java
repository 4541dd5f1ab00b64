// Stand-in written for this project: a click on a raw slot of an open view; not the real Bukkit event.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class InventoryClickEvent extends Event {
    private final InventoryView view;
    private final int rawSlot;
    private final InventoryAction action;

    public InventoryClickEvent(InventoryView view, int rawSlot, InventoryAction action) {
        this.view = view;
        this.rawSlot = rawSlot;
        this.action = action;
    }

    public InventoryView getView() {
        return view;
    }

    public int getRawSlot() {
        return rawSlot;
    }

    public InventoryAction getAction() {
        return action;
    }

    public HumanEntity getWhoClicked() {
        return view.getPlayer();
    }

    // The top inventory below its size, the bottom one above, null outside the window.
    public Inventory getClickedInventory() {
        if (rawSlot < 0) return null;
        return rawSlot < view.getTopInventory().getSize() ? view.getTopInventory() : view.getBottomInventory();
    }
}
