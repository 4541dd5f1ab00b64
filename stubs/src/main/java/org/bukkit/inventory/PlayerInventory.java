// Stand-in written for this project: a player's 36 slots; not the real Bukkit PlayerInventory.
package org.bukkit.inventory;

import java.util.HashMap;

public class PlayerInventory extends Inventory {
    public PlayerInventory(InventoryHolder holder) {
        // 36 slots, without the armour and off-hand slots that Bukkit's PlayerInventory has.
        super(holder, 36, "Inventory");
    }

    // Fills similar stacks first, then empty slots; returns what did not fit, by the index of its argument.
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            int amount = items[i].getAmount();
            int max = items[i].getType().getMaxStackSize();
            for (int slot = 0; slot < getSize() && amount > 0; slot++) {
                ItemStack present = getItem(slot);
                if (present != null && present.isSimilar(items[i]) && present.getAmount() < max) {
                    int moved = Math.min(amount, max - present.getAmount());
                    present.setAmount(present.getAmount() + moved);
                    amount -= moved;
                }
            }
            for (int slot = 0; slot < getSize() && amount > 0; slot++) {
                if (getItem(slot) == null) {
                    ItemStack placed = items[i].clone();
                    placed.setAmount(Math.min(amount, max));
                    setItem(slot, placed);
                    amount -= placed.getAmount();
                }
            }
            if (amount > 0) {
                ItemStack rest = items[i].clone();
                rest.setAmount(amount);
                left.put(i, rest);
            }
        }
        return left;
    }
}
