/*
 * A button described by material, amount, name and lore, which builds a new ItemStack through
 * ItemUtil.create on each call to getItem.
 */
package com.galravia.menu.buttons;

import com.galravia.utils.ItemUtil;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class TextButton extends Button
{
    String title;
    List<String> lore;
    Material material;
    int amount;
    public TextButton(Material material,String title,List<String> lore)
    {
        // The three-argument form uses an amount of 1.
        this(material,1,title,lore);
    }
    public TextButton(Material material,int amount, String title,List<String> lore)
    {
        this.title = title;
        this.lore = lore;
        this.material = material;
        this.amount = amount;
    }

    @Override
    public ItemStack getItem() {
        // Since the item is rebuilt on every call, changes to these fields show on the next read,
        // such as in Menu.updateSlot.
        return ItemUtil.create(new ItemStack(material,amount),title,lore);
    }
}
