// Stand-in written for this project: the damage an item has taken; not the real Bukkit interface.
package org.bukkit.inventory.meta;

public interface Damageable {
    int getDamage();

    void setDamage(int damage);
}
