/*
 * Base for chest menus backed by a Bukkit inventory whose holder is the menu itself. Subclasses
 * fill menuSlot in setInventoryItems; render calls it and then copies each slot's item into the
 * inventory, and open sets the owner, renders and shows the inventory. clickInventory receives
 * click events, blocks shift-moves and collects into GUI-type buttons, runs the button's consumer
 * for clicks in this inventory, and cancels every click when globalcancel is set. backGui links to
 * a parent menu that openBack reopens.
 */
package com.galravia.gui;

import com.galravia.gui.buttons.DebugButton;
import com.galravia.utils.Debug;
import com.galravia.utils.ItemUtil;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

public abstract class Gui implements InventoryHolder {

    /**
     * Maps a raw slot index to its button; entries appear in the inventory only after render or
     * updateSlot.
     */
    public final HashMap<Integer, MenuSlot> menuSlot = new HashMap<>();
    public Player owner;
    Inventory inventory;
    String title;
    int rows;
    Gui backGui;
    InventoryType inventoryType = InventoryType.GUI;
    /**
     * When true, every click reaching clickInventory is cancelled, after any button consumer has
     * run.
     */
    boolean globalcancel;

    public Gui(String title, int rows) {
        this.title = title;
        this.rows = rows;
        // Size is rows times 9, so six rows give 54 slots.
        inventory = Bukkit.createInventory(this, rows * 9, title);
    }

    public Gui(String title, int rows, InventoryType inventoryType) {
        this(title, rows);
        this.inventoryType = inventoryType;
    }

    public Gui(String title, int rows, Gui backGui) {
        this(title, rows);
        this.backGui = backGui;
    }

    public Gui(String title, int rows, InventoryType inventoryType, Gui backGui) {
        this(title, rows, backGui);
        this.inventoryType = inventoryType;
    }

    public void clickInventory(InventoryClickEvent e) {
        final InventoryAction action = e.getAction();
        final int slot = e.getRawSlot();
        MenuSlot mslot = menuSlot.getOrDefault(slot,null);
        if (mslot != null) {
            // Only for GUI menus: a click in the lower inventory whose raw slot number matches a
            // GUI-type button is cancelled if it would shift-move or collect items, and nothing
            // else runs.
            if (inventoryType.equals(InventoryType.GUI) && e.getClickedInventory() != e.getView().getTopInventory()) {
                if (mslot.getSlotType().equals(SlotType.GUI) && (action.equals(InventoryAction.MOVE_TO_OTHER_INVENTORY) || action.equals(InventoryAction.COLLECT_TO_CURSOR))) {
                    e.setCancelled(true);
                    return;
                }
            }
            // Consumers fire only for clicks inside this menu's own inventory.
            if(e.getClickedInventory() == getInventory())
                if (mslot.getEvent() != null) {
                mslot.event.accept(e);
                }
        }
        if (isGlobalcancel()) {
            e.setCancelled(true);
        }
    }

    /**
     * Slots with a null type or NOTRENDER stay registered for clicks but are not drawn.
     */
    public void render() {
        setInventoryItems();
        for (Map.Entry<Integer, MenuSlot> slot : menuSlot.entrySet()) {
            if (slot.getValue().slotType != null) {
                if (!slot.getValue().slotType.equals(SlotType.NOTRENDER))
                    getInventory().setItem(slot.getKey(), slot.getValue().guiItem);
            }
        }
    }

    /**
     * Rebuilds buttons through setInventoryItems, then draws only this slot, whatever its type.
     */
    public void render(int slot) {
        setInventoryItems();
        MenuSlot found = menuSlot.get(slot);
        if (found != null)
            getInventory().setItem(slot, found.guiItem);
    }

    public void open(Player player) {
        setOwner(player);
        render();
        player.openInventory(getInventory());
    }

    public abstract void setInventoryItems();

    /**
     * DebugButton instances are dropped unless debug mode is on; an existing entry at the slot is
     * replaced.
     */
    public void addSlot( int slot, MenuSlot menuSlot) {
        if (!(menuSlot instanceof DebugButton) || Debug.isDebug()) {
            this.menuSlot.put(slot, menuSlot);
        }
    }

    public MenuSlot getMenuSlot(int slotid) {
        return this.menuSlot.getOrDefault(slotid,null);
    }

    /**
     * The slot must be registered, since get returns null otherwise.
     */
    public void renameSlot(int slotid, String title) {
        ItemUtil.rename(menuSlot.get(slotid).guiItem, title);
    }

    public Inventory getInventory() {
        return inventory;
    }
    /**
     * Builds a fresh empty inventory with the new title; render or open must follow to fill and
     * show it.
     */
    public void setTitle(String title) {
        this.title = title;
        inventory = Bukkit.createInventory(this, rows * 9, title);
    }

    public int getRows() {
        return rows;
    }

    public int getSlots() {
        return rows * 9;
    }

    /**
     * Clears the inventory cell to air as well as the map entry; false when nothing was registered
     * there.
     */
    public boolean removeSlot(int slot) {
        MenuSlot found = getMenuSlot(slot);
        if (found == null) return false;
        getInventory().setItem(slot, new ItemStack(Material.AIR));
        menuSlot.remove(slot);
        return true;
    }

    public Player getOwner() {
        return owner;
    }

    public void setOwner(Player owner) {
        this.owner = owner;
    }

    /**
     * Redraws one slot without calling setInventoryItems; unknown ids are ignored.
     */
    public void updateSlot(int id) {
        if (menuSlot.containsKey(id))
            getInventory().setItem(id, menuSlot.get(id).guiItem);
    }

    /**
     * Opens the parent for this menu's owner; does nothing without a parent.
     */
    public void openBack() {
        if (backGui != null) backGui.open(getOwner());
    }

    public Gui getBackGui() {
        return backGui;
    }

    public void setBackGui(Gui backGui) {
        this.backGui = backGui;
    }

    public InventoryType getInventoryType() {
        return inventoryType;
    }

    public boolean isGlobalcancel() {
        return globalcancel;
    }

    public void setGlobalcancel(boolean globalcancel) {
        this.globalcancel = globalcancel;
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
