/*
 * The base class for menu buttons: subclasses supply the shown ItemStack through getItem, and each
 * button can carry a ButtonType, which is null until set.
 */
package com.galravia.menu.buttons;

import org.bukkit.inventory.ItemStack;

public abstract class Button
{
    ButtonType buttonType;
    public Button(){}
    public abstract ItemStack getItem();

    public ButtonType getButtonType() {
        return buttonType;
    }

    public void setButtonType(ButtonType buttonType) {
        this.buttonType = buttonType;
    }
}
