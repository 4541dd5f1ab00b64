// Stand-in written for this project: an item dragged over raw slots of an open view; not the real Bukkit event.
package org.bukkit.event.inventory;

import java.util.Set;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryDragEvent extends Event {
    private final InventoryView view;
    private final ItemStack oldCursor;
    private final Set<Integer> rawSlots;

    public InventoryDragEvent(InventoryView view, ItemStack oldCursor, Set<Integer> rawSlots) {
        this.view = view;
        this.oldCursor = oldCursor;
        this.rawSlots = rawSlots;
    }

    public InventoryView getView() {
        return view;
    }

    public HumanEntity getWhoClicked() {
        return view.getPlayer();
    }

    public Inventory getInventory() {
        return view.getTopInventory();
    }

    public Set<Integer> getRawSlots() {
        return rawSlots;
    }

    public ItemStack getOldCursor() {
        return oldCursor;
    }
}
