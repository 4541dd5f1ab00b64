/*
 * A button that shows one of two items by a boolean: the first item while the boolean is true, the
 * second while it is false.
 */
package com.galravia.menu.buttons;

import org.bukkit.inventory.ItemStack;

public class BooleanButton extends Button
{
    ItemStack firstitem;
    ItemStack seconditem;
    boolean variable;
    public BooleanButton(ItemStack firstitem,ItemStack seconditem , boolean variable)
    {
        this.firstitem = firstitem;
        this.seconditem = seconditem;
        this.variable = variable;
    }

    public boolean isVariable() {
        return variable;
    }

    /**
     * Changing the value does not redraw the menu; Menu.updateSlot must be called to show the
     * other item.
     */
    public void setVariable(boolean variable) {
        this.variable = variable;
    }

    @Override
    public ItemStack getItem() {
        return isVariable() ? firstitem : seconditem;
    }
}
