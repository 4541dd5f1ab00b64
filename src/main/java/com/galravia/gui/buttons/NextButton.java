/*
 * A slot that moves the given ListedGui forward one page, then reopens it for the clicker so the
 * new page is drawn, and cancels the click.
 */
package com.galravia.gui.buttons;

import com.galravia.gui.ListedGui;
import com.galravia.gui.MenuSlot;
import com.galravia.utils.ItemUtil;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class NextButton extends MenuSlot
{
    public NextButton(ItemStack guiItem,ListedGui listedGui)
    {
        super(guiItem,(e) -> {
            listedGui.nextPage();
            listedGui.open((Player) e.getWhoClicked());
            e.setCancelled(true);
        });
        // The label is fixed and starts with a § colour code.
        ItemUtil.rename(guiItem,"§6Next page");
    }
}
