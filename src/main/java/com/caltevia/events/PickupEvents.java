package com.caltevia.events;

import java.util.HashMap;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockDropItemEvent;
import org.bukkit.inventory.ItemStack;

public class PickupEvents implements Listener {

    /**
     * Puts the drops of a broken block into the breaker's inventory; what does not fit stays dropped.
     */
    @EventHandler
    public void pickup(BlockDropItemEvent e) {
        e.getItems().removeIf(item -> {
            HashMap<Integer, ItemStack> left = e.getPlayer().getInventory().addItem(item.getItemStack());
            if (left.isEmpty()) return true;
            // addItem was given one stack, so its leftover, if any, sits under key 0; the drop
            // keeps only that part.
            item.setItemStack(left.get(0));
            return false;
        });
    }
}
