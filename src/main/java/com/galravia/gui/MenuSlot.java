/*
 * Button data for a Gui slot: the drawn item, the click consumer, and a slot type that controls
 * drawing and click blocking.
 */
package com.galravia.gui;

import java.util.function.Consumer;

import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class MenuSlot {

    ItemStack guiItem;

    /**
     * May be null, in which case Gui runs nothing on click.
     */
    Consumer<InventoryClickEvent> event;
    /**
     * Defaults to GUI; the second constructor can override it.
     */
    SlotType slotType = SlotType.GUI;

    public MenuSlot(ItemStack guiItem, Consumer<InventoryClickEvent> event){
        this.guiItem = guiItem;
        this.event = event;
    }
    public MenuSlot(ItemStack guiItem, Consumer<InventoryClickEvent> event, SlotType type){
        this.guiItem = guiItem;
        this.event = event;
        this.slotType = type;
    }


    public Consumer<InventoryClickEvent> getEvent() {
        return event;
    }
    public ItemStack getGuiItem() {
        return guiItem;
    }

    public void setGuiItem(ItemStack guiItem) {
        this.guiItem = guiItem;
    }
    public SlotType getSlotType() {
        return slotType;
    }
}
