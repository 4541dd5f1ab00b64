/*
 * A sample Menu whose open action does nothing and whose setItems puts one diamond-block text
 * button, with an empty click action, in slot 1.
 */
package com.galravia.menu;

import com.galravia.menu.buttons.ButtonType;
import com.galravia.menu.buttons.TextButton;

import java.util.List;

import org.bukkit.Material;

public class TestMenu extends Menu
{
    public TestMenu(String title, int size)
    {
        super(title, size);
        setOpenAction((p) -> {
        });
    }

    @Override
    public void setItems()
    {
        TextButton textButton = new TextButton(Material.DIAMOND_BLOCK,"title",List.of("lore"));
        textButton.setButtonType(ButtonType.updatable);
        MenuSlot menuSlot = new MenuSlot(textButton,(p, e) -> {

        });
        // Since setItems runs on each open, slot 1 gets a new MenuSlot every time.
        addSlot(1,menuSlot);
    }
}
