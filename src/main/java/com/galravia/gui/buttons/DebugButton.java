/*
 * A book slot for developers whose click is always cancelled; any strings passed in become its
 * lore under a fixed display name.
 */
package com.galravia.gui.buttons;

import com.galravia.gui.MenuSlot;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

// button for dev's
public class DebugButton extends MenuSlot
{
    public DebugButton(String ... params )
    {
        super(new ItemStack(Material.BOOK), event -> {
            event.setCancelled(true);
        });

        // The book is created inline in the super call, so it is read back from the superclass
        // here.
        ItemStack itemStack = getGuiItem();
        ItemMeta meta = itemStack.getItemMeta();
        // With no params, the book keeps its default name and gets no lore.
        if(params.length > 0 && meta != null)
        {
            meta.setDisplayName("Debug button");
            // The strings are copied into an ArrayList because List.of returns an immutable list.
            List<String> stringList = new ArrayList<>();
            stringList.addAll(List.of(params));
            meta.setLore(stringList);
        }
        itemStack.setItemMeta(meta);
    }
}
