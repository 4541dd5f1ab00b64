/*
 * Routes inventory events to Gui holders. Clicks made while a Gui is the top inventory go to that
 * Gui's clickInventory. Opening a Gui makes the first opener its owner. A drag over a
 * non-INVENTORY Gui is cancelled when any top slot it touches has no menu slot or has a GUI-type
 * slot.
 */
package com.galravia.gui.listeners;

import com.galravia.gui.Gui;
import com.galravia.gui.InventoryType;
import com.galravia.gui.SlotType;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.inventory.InventoryMoveItemEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

public class InventoryListener implements Listener
{
    @EventHandler
    public void inventoryClick(InventoryClickEvent e)
    {
        // Clicks outside the window have no clicked inventory and are ignored.
        Inventory clickedInventory = e.getClickedInventory();
        if(clickedInventory == null)
        {
            return;
        }
        // The top inventory is checked, not the clicked one, so clicks in the player's own
        // inventory also reach an open Gui.
        if(e.getView().getTopInventory().getHolder() instanceof Gui holder)
        {
            holder.clickInventory(e);
        }
    }
    public void move(InventoryMoveItemEvent e)
    {

    }
    @EventHandler
    public void openInventory(InventoryOpenEvent e)
    {
        Inventory openInventory = e.getInventory();
        InventoryHolder holder = openInventory.getHolder();
        if(holder instanceof Gui gui)
        {
            // Only the first opener becomes owner; later viewers do not replace it.
            if(gui.getOwner() == null)
                gui.setOwner((Player) e.getPlayer());
        }
    }
    @EventHandler
    public void inventoryDrag(InventoryDragEvent event) {
        InventoryHolder holder = event.getView().getTopInventory().getHolder();
        if (!(holder instanceof Gui gui)) return;
        if(gui.getInventoryType().equals(InventoryType.INVENTORY)) return;
        // A drag whose inventory is the player's own is left alone.
        if(event.getWhoClicked().getInventory() == event.getInventory()) return;
        for (Integer slot : event.getRawSlots()) {
            // Raw slots at or past the top size belong to the player's inventory; with a 27-slot
            // top, raw slot 30 is skipped.
            if (slot >= event.getView().getTopInventory().getSize()) continue;
            ItemStack current = event.getInventory().getItem(slot);
            // Top slots holding a non-GUI menu slot accept the drag; an unregistered or GUI slot
            // cancels the whole drag.
            if (gui.getMenuSlot(slot) != null && !gui.getMenuSlot(slot).getSlotType().equals(SlotType.GUI))
            {
                continue;
            }
            if (event.getOldCursor().isSimilar(current)) {
                event.setCancelled(true);
                return;
            }
            event.setCancelled(true);
            return;
        }
    }
}
