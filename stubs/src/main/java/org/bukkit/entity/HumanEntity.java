// Stand-in written for this project: a human with an inventory who can open another; not the real Bukkit HumanEntity.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

public class HumanEntity extends CommandSender implements InventoryHolder {
    private final PlayerInventory inventory = new PlayerInventory(this);
    private InventoryView openView;

    public HumanEntity(String name) {
        super(name);
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    /**
     * Null when nothing is open, unlike Bukkit, which then gives the player's own inventory view.
     */
    public InventoryView getOpenInventory() {
        return openView;
    }

    // Closes what is open, then opens the inventory unless an InventoryOpenEvent listener cancels it.
    public InventoryView openInventory(Inventory top) {
        closeInventory();
        InventoryView view = new InventoryView(top, inventory, this);
        InventoryOpenEvent event = new InventoryOpenEvent(view);
        Bukkit.getServer().getPluginManager().callEvent(event);
        if (event.isCancelled()) return null;
        openView = view;
        return view;
    }

    public void closeInventory() {
        if (openView != null) {
            InventoryView view = openView;
            openView = null;
            Bukkit.getServer().getPluginManager().callEvent(new InventoryCloseEvent(view));
        }
    }
}
