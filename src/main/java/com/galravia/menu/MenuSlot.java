/*
 * Pairs a Button, which supplies the shown item, with the ClickAction for its slot in a Menu;
 * either can be replaced later.
 */
package com.galravia.menu;

import com.galravia.menu.buttons.Button;

public class MenuSlot
{
    /**
     * Package-visible, so Menu.getClickAction reads it directly.
     */
    Menu.ClickAction clickAction;
    Button button;

    public MenuSlot(Button button, Menu.ClickAction clickAction)
    {
        this.clickAction=clickAction;
        this.button = button;
    }

    public Menu.ClickAction getClickAction() {
        return clickAction;
    }

    public void setClickAction(Menu.ClickAction clickAction) {
        this.clickAction = clickAction;
    }

    public Button getButton() {
        return button;
    }

    public void setButton(Button button) {
        this.button = button;
    }
}
