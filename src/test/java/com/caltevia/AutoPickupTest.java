/*
 * Tests that the AutoPickup plugin starts with its dev.yml defaults and that the drops of a broken
 * block go into the breaker's inventory. start checks the enabled plugin, the comment and key
 * lines written to dev.yml, that debug is off, and that closing a TestMenu drops the player from
 * its viewers. pickup breaks the shared stone block twice through the Host server: first with an
 * empty inventory, then with every slot except slot 0 filled.
 */
package com.caltevia;

import com.galravia.menu.TestMenu;
import com.galravia.utils.Debug;

import java.nio.file.Files;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class AutoPickupTest {
    final Block stone = new Block(new Location(new World("world"), 1, 64, 2), Material.STONE);

    @Test
    void start() throws Exception {
        assertTrue(Host.plugin.isEnabled());
        assertTrue(Host.plugin instanceof AutoPickup);
        String dev = Files.readString(Host.file("dev.yml").toPath());
        // The comment line and the key must sit on adjacent lines with exactly this text, so any
        // change to the wording of the written defaults breaks this check.
        assertTrue(dev.contains("# If enabled, you will be notified when new versions are available\nversion-notifier: true\n"));
        assertTrue(dev.contains("# Need for testing plugin, do not use on production \ndebug: false\n"));
        // The file's "debug: false" is expected to leave the global Debug flag off.
        assertFalse(Debug.isDebug());
        // the menu listener sees the close
        Player player = Host.join();
        TestMenu menu = new TestMenu("Test", 9);
        menu.open(player);
        player.closeInventory();
        assertFalse(menu.getVievers().contains(player));
    }

    @Test
    void pickup() {
        Player player = Host.join();
        List<Item> ground = Host.server.breakBlock(player, stone, new ItemStack(Material.COBBLESTONE, 3));
        // All three cobblestone fit into the empty inventory, so every drop is taken and nothing
        // is left on the ground.
        assertTrue(ground.isEmpty());
        assertEquals(3, player.getInventory().getItem(0).getAmount());
        // Unstackable swords fill slots 1 onward, so slot 0 is the only place further drops can
        // go.
        for (int slot = 1; slot < player.getInventory().getSize(); slot++) {
            player.getInventory().setItem(slot, new ItemStack(Material.DIAMOND_SWORD));
        }
        player.getInventory().getItem(0).setAmount(60);
        // Worked example: slot 0 holds 60, so only 4 of the 10 cobblestone fit before it reaches
        // 64; 6 stay as a drop, and the dirt finds no free slot at all.
        ground = Host.server.breakBlock(player, stone, new ItemStack(Material.COBBLESTONE, 10), new ItemStack(Material.DIRT));
        assertEquals(64, player.getInventory().getItem(0).getAmount());
        assertEquals(2, ground.size());
        assertEquals(6, ground.get(0).getItemStack().getAmount());
        assertEquals(Material.DIRT, ground.get(1).getItemStack().getType());
        // A leftover drop keeps the block's location instead of moving to the player.
        assertEquals(stone.getLocation(), ground.get(0).getLocation());
    }
}
