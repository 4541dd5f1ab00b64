/*
 * An abstract menu that is the holder of its own Bukkit inventory, created with a colour-formatted
 * title. It keeps a map from slot index to MenuSlot and copies each slot's button item into the
 * inventory. open records the viewer, runs the optional open action, lets the subclass fill slots
 * through setItems, then shows the inventory; close only drops the viewer. Click handlers are
 * stored for callers to look up, per slot through getClickAction or through the getters.
 */
package com.galravia.menu;

import com.galravia.utils.MinecraftColor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public abstract class Menu implements InventoryHolder
{
    String title;
    Inventory inventory;
    OpenInvenyoryAction openAction;
    GlobalAction globalAction;
    TopInventoryClick topInventoryClick;
    BottomInventoryClick bottomInventoryClick;
    List<Player> vievers = new ArrayList<>();

    /**
     * Slot index to MenuSlot; adding the same index twice keeps only the latest entry.
     */
    HashMap<Integer,MenuSlot> buttonHashMap = new HashMap<>();
    public interface OpenInvenyoryAction
    {
        void open(Player clicker);
    }
    public interface GlobalAction
    {
        void click(Player clicker, InventoryClickEvent event);
    }
    public interface TopInventoryClick
    {
        void click(Player clicker, InventoryClickEvent event);
    }
    public interface BottomInventoryClick
    {
        void click(Player clicker, InventoryClickEvent event);
    }

    public Menu(String title, int size)
    {
        this.title = MinecraftColor.format(title);
        // Passing this as the holder lets listeners recognise the menu through getHolder().
        inventory = Bukkit.createInventory(this,size,this.title);
    }

    public abstract void setItems();

    public void addSlot(int slotid , MenuSlot menuSlot)
    {
        buttonHashMap.put(slotid,menuSlot);
        // The button's item is read once here, so later changes to the button show only after
        // updateSlot.
        inventory.setItem(slotid,menuSlot.getButton().getItem());
    }

    public void open(Player p)
    {
        // Viewers are kept in a List, so a player who opens twice is listed twice, and close
        // removes one entry.
        vievers.add(p);
        if(openAction != null)
        {
            // The open action runs before setItems, so it can change state that setItems reads.
            openAction.open(p);
        }
        // setItems runs on every open and re-adds its slots each time.
        setItems();
        p.openInventory(inventory);
    }
    public void close(Player p)
    {
        vievers.remove(p);
    }

    public BottomInventoryClick getBottomInventoryClick() {
        return bottomInventoryClick;
    }

    public void setBottomInventoryClick(BottomInventoryClick bottomInventoryClick) {
        this.bottomInventoryClick = bottomInventoryClick;
    }

    public TopInventoryClick getTopInventoryClick() {
        return topInventoryClick;
    }

    public void setTopInventoryClick(TopInventoryClick topInventoryClick) {
        this.topInventoryClick = topInventoryClick;
    }

    public OpenInvenyoryAction getOpenAction() {
        return openAction;
    }

    public void setOpenAction(OpenInvenyoryAction openAction) {
        this.openAction = openAction;
    }

    public GlobalAction getGlobalAction() {
        return globalAction;
    }

    public void setGlobalAction(GlobalAction globalAction) {
        this.globalAction = globalAction;
    }

    public List<Player> getVievers() {
        return vievers;
    }

    public ClickAction getClickAction(int slot)
    {
        // An unassigned slot, or one whose MenuSlot has no action, gives null.
        MenuSlot menuSlot = buttonHashMap.getOrDefault(slot,null);
        return menuSlot == null ? null : menuSlot.clickAction;
    }

    public void updateSlot(int slot)
    {
        MenuSlot menuSlot = getMenuSlot(slot);
        if(menuSlot != null)
        {
            // This re-reads the button's current item, for example after a BooleanButton's
            // variable is flipped.
            getInventory().setItem(slot,menuSlot.getButton().getItem());
        }
    }

    @Override
    public Inventory getInventory() {
        return inventory;
    }

    public MenuSlot getMenuSlot(int slot)
    {
        return buttonHashMap.getOrDefault(slot,null);
    }

    public interface ClickAction
    {
        void click(Player clicker, InventoryClickEvent event);
    }
}
