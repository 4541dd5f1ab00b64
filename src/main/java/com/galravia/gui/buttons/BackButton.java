/*
 * A menu slot that, on click, opens the given Gui for the clicking player and cancels the click so
 * the item is not moved.
 */
package com.galravia.gui.buttons;

import com.galravia.gui.Gui;
import com.galravia.gui.MenuSlot;
import com.galravia.utils.ItemUtil;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class BackButton extends MenuSlot
{
    public BackButton(ItemStack guiItem,Gui gui,String button_name)
    {
        super(guiItem,event -> {
            gui.open((Player) event.getWhoClicked());
            event.setCancelled(true);
        });
        // The rename runs after the super call, on the same ItemStack object that was handed to
        // the slot.
        ItemUtil.rename(guiItem,button_name);
    }
}
