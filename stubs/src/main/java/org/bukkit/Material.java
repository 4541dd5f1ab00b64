// Stand-in written for this project: the few item types the code, the start and the tests use; not the real Bukkit enum.
package org.bukkit;

public enum Material {
    AIR(0, 0),
    ARROW(64, 0),
    BOOK(64, 0),
    COBBLESTONE(64, 0),
    DIAMOND(64, 0),
    DIAMOND_BLOCK(64, 0),
    DIAMOND_SWORD(1, 1561),
    DIRT(64, 0),
    PLAYER_HEAD(64, 0),
    STONE(64, 0);

    private final int maxStackSize;
    private final short maxDurability;

    Material(int maxStackSize, int maxDurability) {
        this.maxStackSize = maxStackSize;
        this.maxDurability = (short) maxDurability;
    }

    public int getMaxStackSize() {
        return maxStackSize;
    }

    public short getMaxDurability() {
        return maxDurability;
    }
}
