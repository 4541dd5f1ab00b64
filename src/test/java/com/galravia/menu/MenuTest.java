/*
 * Tests Menu: opening with an open action and tracking viewers, routing clicks to top, slot and
 * bottom handlers, updatable BooleanButtons, and cancelling drags. Toggles fills slot 0 with an
 * updatable button and slot 1 with a plain one. Each click flips the button's value and logs
 * "slot" into the shared log that the side handlers also write to. Clicks and drags are fired
 * through the plugin manager.
 */
package com.galravia.menu;

import static org.junit.jupiter.api.Assertions.*;

import com.caltevia.Host;
import com.galravia.menu.buttons.BooleanButton;
import com.galravia.menu.buttons.ButtonType;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class MenuTest {

    static class Toggles extends Menu {
        final List<String> log = new ArrayList<>();

        Toggles() {
            super("Toggles", 9);
        }

        public void setItems() {
            addSlot(0, toggle(true));
            addSlot(1, toggle(false));
        }

        MenuSlot toggle(boolean updatable) {
            // In the updatable test, true is shown as diamond and false as stone, and the button
            // starts at true.
            BooleanButton button = new BooleanButton(new ItemStack(Material.DIAMOND), new ItemStack(Material.STONE), true);
            if (updatable)
                button.setButtonType(ButtonType.updatable);
            return new MenuSlot(button, (p, e) -> {
                button.setVariable(!button.isVariable());
                log.add("slot");
            });
        }
    }

    static boolean call(Event e) {
        Host.server.getPluginManager().callEvent(e);
        return e.isCancelled();
    }

    static boolean click(Player p, int raw) {
        return call(new InventoryClickEvent(p.getOpenInventory(), raw, InventoryAction.PICKUP_ALL));
    }

    @Test
    void open() {
        Player p = Host.join();
        TestMenu menu = new TestMenu("&aTest", 9);
        List<Player> opened = new ArrayList<>();
        menu.setOpenAction(opened::add);
        menu.open(p);
        assertEquals(List.of(p), opened);
        assertSame(menu.getInventory(), p.getOpenInventory().getTopInventory());
        // TestMenu is expected to put a diamond block at slot 1 when it opens.
        assertEquals(Material.DIAMOND_BLOCK, menu.getInventory().getItem(1).getType());
        assertEquals(List.of(p), menu.getVievers());
        p.closeInventory();
        // Closing the inventory removes the player from the viewers.
        assertTrue(menu.getVievers().isEmpty());
    }

    @Test
    void clickSides() {
        Player p = Host.join();
        Toggles menu = new Toggles();
        menu.setTopInventoryClick((c, e) -> menu.log.add("top " + e.getRawSlot()));
        menu.setBottomInventoryClick((c, e) -> menu.log.add("bottom " + e.getRawSlot()));
        menu.open(p);
        click(p, 1);
        click(p, 20);
        // The top handler logs before the slot action runs; raw slot 20 lies below the nine-slot
        // menu and has no slot action, so only the bottom handler logs.
        assertEquals(List.of("top 1", "slot", "bottom 20"), menu.log);
    }

    @Test
    void updatable() {
        Player p = Host.join();
        Toggles menu = new Toggles();
        menu.open(p);
        // The click on the updatable button is cancelled and its item redrawn as stone; slot 1
        // flips its value too, but its item stays diamond.
        assertTrue(click(p, 0));
        click(p, 1);
        assertEquals(Material.STONE, menu.getInventory().getItem(0).getType());
        assertEquals(Material.DIAMOND, menu.getInventory().getItem(1).getType());
    }

    @Test
    void drags() {
        Player p = Host.join();
        new Toggles().open(p);
        assertTrue(call(new InventoryDragEvent(p.getOpenInventory(), new ItemStack(Material.DIRT), Set.of(0))));
        // Slot 5 holds no button, so a drag there is not cancelled, unlike the drag on slot 0.
        assertFalse(call(new InventoryDragEvent(p.getOpenInventory(), new ItemStack(Material.DIRT), Set.of(5))));
    }
}
