// Stand-in written for this project: the items a broken block drops; those left in the list stay on the ground; not the real Bukkit event.
package org.bukkit.event.block;

import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class BlockDropItemEvent extends Event {
    private final Block block;
    private final Player player;
    private final List<Item> items;

    public BlockDropItemEvent(Block block, Player player, List<Item> items) {
        this.block = block;
        this.player = player;
        this.items = items;
    }

    public Block getBlock() {
        return block;
    }

    public Player getPlayer() {
        return player;
    }

    public List<Item> getItems() {
        return items;
    }
}
