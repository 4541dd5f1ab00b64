/*
 * Routes inventory events for views whose top inventory is held by a Menu. A click goes to the
 * menu's bottom or top handler by its raw slot. Then, if a MenuSlot sits at that raw slot, the
 * event is cancelled, the slot's action runs and updatable buttons refresh. Closing calls the
 * menu's close for the player, and a drag touching a top slot with a MenuSlot is cancelled.
 */
package com.galravia.menu.listener;

import com.galravia.menu.Menu;
import com.galravia.menu.MenuSlot;
import com.galravia.menu.buttons.ButtonType;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryDragEvent;

public class MenuListener implements Listener {


    @EventHandler
    public void click(InventoryClickEvent e) {
        if (e.getView().getTopInventory().getHolder() instanceof Menu menu && e.getClickedInventory() != null) {
            // Raw slots number the top inventory first from 0, so in a 27-slot menu raw slot 27 is
            // the first bottom slot.
            if (e.getRawSlot() >= menu.getInventory().getSize()) {
                if (menu.getBottomInventoryClick() != null)
                    menu.getBottomInventoryClick().click((Player) e.getWhoClicked(), e);
            } else {
                if (menu.getTopInventoryClick() != null)
                    menu.getTopInventoryClick().click((Player) e.getWhoClicked(), e);
            }

                // Runs after the whole-inventory handler; only slots with a MenuSlot cancel the
                // click.
                MenuSlot menuSlot = menu.getMenuSlot(e.getRawSlot());
                if (menuSlot != null) {
                    e.setCancelled(true);
                    Menu.ClickAction clickAction = menuSlot.getClickAction();
                    if (clickAction!=null)
                        clickAction.click((Player) e.getWhoClicked(), e);
                    // Updatable buttons are redrawn after their action has run.
                    if (menuSlot.getButton().getButtonType() != null && menuSlot.getButton().getButtonType().equals(ButtonType.updatable))
                        menu.updateSlot(e.getRawSlot());
                }
        }
    }

    @EventHandler
    public void close(InventoryCloseEvent e) {
        if (e.getView().getTopInventory().getHolder() instanceof Menu menu) {
            menu.close((Player) e.getPlayer());
        }
    }

    @EventHandler
    public void drag(InventoryDragEvent e) {
        if (e.getView().getTopInventory().getHolder() instanceof Menu menu) {
            for (Integer slot : e.getRawSlots()) {
                // Raw slots below the top size are menu slots.
                if (slot < e.getView().getTopInventory().getSize()) {
                    MenuSlot menuSlot = menu.getMenuSlot(slot);
                    if (menuSlot != null) {
                        e.setCancelled(true);
                        return;
                    }
                }
            }

        }
    }
}
