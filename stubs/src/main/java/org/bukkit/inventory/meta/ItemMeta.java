// Stand-in written for this project: an item's name, lore and damage; not the real Bukkit ItemMeta.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A class that code can build with new ItemMeta(), while Bukkit's ItemMeta is an interface whose
 * instances come from the item factory.
 */
public class ItemMeta implements Damageable, Cloneable {
    private String displayName;
    private List<String> lore;
    private int damage;

    // "" when no name is set.
    public String getDisplayName() {
        return displayName == null ? "" : displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public List<String> getLore() {
        return lore == null ? null : new ArrayList<>(lore);
    }

    public void setLore(List<String> lore) {
        this.lore = lore == null ? null : new ArrayList<>(lore);
    }

    @Override
    public int getDamage() {
        return damage;
    }

    @Override
    public void setDamage(int damage) {
        this.damage = damage;
    }

    @Override
    public ItemMeta clone() {
        try {
            return (ItemMeta) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ItemMeta meta && other.getClass() == getClass() && Objects.equals(displayName, meta.displayName)
                && Objects.equals(lore, meta.lore) && damage == meta.damage;
    }

    @Override
    public int hashCode() {
        return Objects.hash(displayName, lore, damage);
    }
}
