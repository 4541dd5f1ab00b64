// Stand-in written for this project: an amount of one material with its meta; not the real Bukkit ItemStack.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack implements Cloneable {
    private final Material type;
    private int amount;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
        this.meta = newMeta();
    }

    private ItemMeta newMeta() {
        if (type == Material.AIR) return null;
        return type == Material.PLAYER_HEAD ? new SkullMeta() : new ItemMeta();
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    // A copy; null for AIR.
    public ItemMeta getItemMeta() {
        return meta == null ? null : meta.clone();
    }

    public boolean setItemMeta(ItemMeta itemMeta) {
        if (type == Material.AIR) return false;
        meta = itemMeta == null ? newMeta() : itemMeta.clone();
        return true;
    }

    public boolean isSimilar(ItemStack other) {
        return other != null && type == other.type && Objects.equals(meta, other.meta);
    }

    @Override
    public ItemStack clone() {
        try {
            ItemStack copy = (ItemStack) super.clone();
            copy.meta = getItemMeta();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Prints as amount, type and any display name, whereas Bukkit's ItemStack prints as
     * ItemStack{TYPE x amount} with its meta inside the braces.
     */
    @Override
    public String toString() {
        return amount + " x " + type + (meta == null || meta.getDisplayName().isEmpty() ? "" : " \"" + meta.getDisplayName() + "\"");
    }
}
