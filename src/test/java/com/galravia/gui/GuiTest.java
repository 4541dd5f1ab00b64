/*
 * Exercises the gui package on the Host server: slot types and click actions, cancelling of
 * shift-clicks and drags, global cancel, back navigation, paging, the debug button, language files
 * and the per-player GuiCacher. Events are built by hand and fired through the plugin manager, and
 * the helpers report whether any listener cancelled them. Plain is an empty one-row Gui of a
 * chosen InventoryType, Pages a ListedGui over seven numbers, and Lang a LangGui reading the
 * "shop" language file. With one row in the top inventory, raw slots 10 and above lie in the
 * player's inventory.
 */
package com.galravia.gui;

import static org.bukkit.event.inventory.InventoryAction.*;
import static org.junit.jupiter.api.Assertions.*;

import com.caltevia.Host;
import com.galravia.gui.buttons.BackButton;
import com.galravia.utils.Debug;
import com.galravia.utils.ItemUtil;

import java.io.File;
import java.util.List;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class GuiTest {

    /**
     * setInventoryItems adds nothing, so each test holds exactly the slots it adds itself.
     */
    static class Plain extends Gui {
        Plain(InventoryType type) {
            super("Plain", 1, type);
        }

        public void setInventoryItems() {
        }
    }

    /**
     * In the pages test the seven entries span pages 0, 1 and 2.
     */
    static class Pages extends ListedGui {
        Pages() {
            super("Pages", 2, List.of(1, 2, 3, 4, 5, 6, 7), 3);
        }
    }

    static class Lang extends LangGui {
        Lang() {
            super("Lang", "shop", 1, null);
        }

        public void setInventoryItems() {
        }
    }

    /**
     * callEvent runs every registered listener before the cancelled flag is read.
     */
    static boolean call(Event e) {
        Host.server.getPluginManager().callEvent(e);
        return e.isCancelled();
    }

    static boolean click(Player p, int raw, InventoryAction action) {
        return call(new InventoryClickEvent(p.getOpenInventory(), raw, action));
    }

    /**
     * Set.of rejects duplicate elements, so the raw slots passed in must be distinct.
     */
    static boolean drag(Player p, Integer... raw) {
        return call(new InventoryDragEvent(p.getOpenInventory(), new ItemStack(Material.DIRT), Set.of(raw)));
    }

    static MenuSlot stone(SlotType type) {
        return new MenuSlot(new ItemStack(Material.STONE), null, type);
    }

    /**
     * The name "Buy" and lore "cheap" become the defaults written to the language file in
     * langFile.
     */
    static MenuSlot buy() {
        return new MenuSlot(ItemUtil.create(new ItemStack(Material.STONE), "Buy", "cheap"), null);
    }

    static ItemStack item(Gui gui, int slot) {
        return gui.getInventory().getItem(slot);
    }

    @Test
    void open() {
        Player p = Host.join();
        Plain gui = new Plain(InventoryType.GUI);
        int[] runs = {0};
        gui.addSlot(2, new MenuSlot(new ItemStack(Material.STONE), e -> runs[0]++));
        gui.addSlot(3, stone(SlotType.SLOT));
        gui.addSlot(4, stone(SlotType.NOTRENDER));
        gui.open(p);
        assertEquals(Material.STONE, item(gui, 2).getType());
        assertEquals(Material.STONE, item(gui, 3).getType());
        // A NOTRENDER slot puts no item into the inventory, unlike the GUI and SLOT types.
        assertNull(item(gui, 4));
        click(p, 2, PICKUP_ALL);
        assertEquals(1, runs[0]);
    }

    @Test
    void shiftIntoGui() {
        Player p = Host.join();
        Plain gui = new Plain(InventoryType.GUI);
        gui.open(p);
        // slots are looked up by raw slot: 12 and 13 lie in the player's inventory
        gui.addSlot(12, new MenuSlot(new ItemStack(Material.STONE), e -> e.setCancelled(true)));
        gui.addSlot(13, stone(SlotType.SLOT));
        // The action cancels the event, yet a plain pickup on slot 12 stays uncancelled; the test
        // expects a bottom-inventory action to run only on shift-move and collect.
        assertTrue(click(p, 12, MOVE_TO_OTHER_INVENTORY));
        assertTrue(click(p, 12, COLLECT_TO_CURSOR));
        assertFalse(click(p, 12, PICKUP_ALL));
        // A SLOT-type entry without an action leaves the shift-move uncancelled.
        assertFalse(click(p, 13, MOVE_TO_OTHER_INVENTORY));
        Plain inv = new Plain(InventoryType.INVENTORY);
        inv.open(p);
        inv.addSlot(12, stone(SlotType.GUI));
        // In an INVENTORY-type Plain, a shift-move from a GUI-type slot is not cancelled.
        assertFalse(click(p, 12, MOVE_TO_OTHER_INVENTORY));
    }

    @Test
    void globalCancel() {
        Player p = Host.join();
        Plain gui = new Plain(InventoryType.GUI);
        gui.open(p);
        // A top slot with no entry is free by default; global cancel then blocks clicks in both
        // the top slot 3 and the bottom slot 20.
        assertFalse(click(p, 3, PICKUP_ALL));
        gui.setGlobalcancel(true);
        assertTrue(click(p, 3, PICKUP_ALL));
        assertTrue(click(p, 20, PICKUP_ALL));
    }

    @Test
    void drags() {
        Player p = Host.join();
        Plain gui = new Plain(InventoryType.GUI);
        gui.addSlot(0, stone(SlotType.GUI));
        gui.addSlot(1, stone(SlotType.SLOT));
        gui.open(p);
        // A drag over a GUI-type slot is cancelled, while SLOT-type and bottom slots let it
        // through.
        assertTrue(drag(p, 0));
        assertFalse(drag(p, 1));
        assertFalse(drag(p, 10, 11));
        new Plain(InventoryType.INVENTORY).open(p);
        assertFalse(drag(p, 0));
    }

    @Test
    void back() {
        Player p = Host.join();
        Plain first = new Plain(InventoryType.GUI);
        Plain second = new Plain(InventoryType.GUI);
        second.setBackGui(first);
        second.addSlot(0, new BackButton(new ItemStack(Material.ARROW), first, "Back"));
        second.open(p);
        // The back button's click is cancelled and opens first's inventory.
        assertTrue(click(p, 0, PICKUP_ALL));
        assertSame(first.getInventory(), p.getOpenInventory().getTopInventory());
        second.open(p);
        // openBack goes to the Gui given to setBackGui.
        second.openBack();
        assertSame(first.getInventory(), p.getOpenInventory().getTopInventory());
    }

    @Test
    void renameAndRemove() {
        Plain gui = new Plain(InventoryType.GUI);
        gui.open(Host.join());
        gui.addSlot(4, stone(SlotType.GUI));
        // The test calls updateSlot after renaming and before it reads the new name from the
        // inventory.
        gui.renameSlot(4, "New");
        gui.updateSlot(4);
        assertEquals("New", item(gui, 4).getItemMeta().getDisplayName());
        gui.removeSlot(4);
        assertNull(item(gui, 4));
    }

    @Test
    void pages() {
        Player p = Host.join();
        Pages gui = new Pages();
        gui.open(p);
        // On page 0, slot 10 is empty and slot 16 moves forward; from page 1 on, slot 10 moves
        // back.
        assertNull(item(gui, 10));
        click(p, 16, PICKUP_ALL);
        assertEquals(1, gui.getPage());
        assertNotNull(item(gui, 10));
        click(p, 16, PICKUP_ALL);
        assertEquals(2, gui.getPage());
        // On the last page, slot 16 is empty, so there is no way further forward.
        assertNull(item(gui, 16));
        click(p, 10, PICKUP_ALL);
        assertEquals(1, gui.getPage());
        assertNotNull(item(gui, 16));
    }

    @Test
    void debugButton() {
        Pages off = new Pages();
        off.open(Host.join());
        assertNull(item(off, 14));
        // Debug is global, so it is reset in finally so that other tests still see it off.
        Debug.setDebug(true);
        try {
            Pages on = new Pages();
            on.open(Host.join());
            assertEquals(Material.BOOK, item(on, 14).getType());
        } finally {
            Debug.setDebug(false);
        }
    }

    @Test
    void langFile() throws Exception {
        // This first Lang writes guilang/shop with the defaults taken from buy().
        new Lang().addSlot(0, "buy", buy());
        File file = Host.file("guilang/shop");
        YamlConfiguration yaml = YamlConfiguration.loadConfiguration(file);
        assertEquals("Buy", yaml.getString("item.buy.name"));
        assertEquals(List.of("cheap"), yaml.get("item.buy.description"));
        yaml.set("item.buy.name", "&aKaufen");
        yaml.set("item.buy.description", List.of("billig"));
        yaml.save(file);
        // A new Lang reads the edited file, so its values replace the item's own, with "&a" shown
        // as "§a".
        Lang gui = new Lang();
        gui.addSlot(0, "buy", buy());
        gui.open(Host.join());
        assertEquals("§aKaufen", item(gui, 0).getItemMeta().getDisplayName());
        assertEquals(List.of("billig"), item(gui, 0).getItemMeta().getLore());
    }

    @Test
    void cache() {
        Player p = Host.join();
        Player q = Host.join();
        Plain first = new Plain(InventoryType.GUI);
        Pages other = new Pages();
        GuiCacher.openGui(p, first);
        GuiCacher.openGui(p, new Plain(InventoryType.GUI));
        GuiCacher.openGui(p, other);
        GuiCacher.openGui(q, new Pages());
        // The second Plain is not added: the list keeps one entry per class, in opening order, and
        // the first entry of each class stays.
        assertEquals(List.of(first, other), GuiCacher.getPlayerGuis(p));
        Plain newer = new Plain(InventoryType.GUI);
        newer.setOwner(p);
        GuiCacher.update(newer);
        // update replaces the owner's entry of the same class in place, so the order is kept.
        assertEquals(List.of(newer, other), GuiCacher.getPlayerGuis(p));
        GuiCacher.removePlayer(p);
        assertTrue(GuiCacher.getPlayerGuis(p).isEmpty());
        // removePlayer clears only p; clear then empties the cache for every player.
        assertEquals(1, GuiCacher.getPlayerGuis(q).size());
        GuiCacher.clear();
        assertTrue(GuiCacher.getPlayerGuis(q).isEmpty());
    }
}
