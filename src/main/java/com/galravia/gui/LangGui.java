/*
 * Menu whose button names and lore pass through a per-menu file under guilang in the plugin data
 * folder, with each item's own texts offered as defaults.
 */
package com.galravia.gui;

import com.galravia.Liba;
import com.galravia.utils.ItemUtil;
import com.galravia.utils.file.FileChecker;

import java.io.File;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public abstract class LangGui extends Gui {

    FileChecker fileChecker;

    public LangGui(String title, String menuname, int rows, Gui backGui) {
        super(title, rows, backGui);
        // Needs Liba's plugin to be set first; menuname is used as the file name as given.
        fileChecker = new FileChecker(Liba.getPlugin().getDataFolder() + File.separator + "guilang" + File.separator + menuname) {
            @Override
            public void needle() {

            }
        };
    }

    @Override
    public void render() {
        super.render();
    }

    /**
     * For key close the entries are item.close.name and item.close.description; after checkStorage
     * the values read back are applied to the item before it is registered. Items without meta are
     * registered unchanged.
     */
    public void addSlot(int slot, String key, MenuSlot menuSlot) {
        ItemStack itemStack = menuSlot.getGuiItem();
        ItemMeta meta = itemStack.getItemMeta();
        if (meta != null) {
            fileChecker.addParam("item." + key + ".name", meta.getDisplayName());
            fileChecker.addParam("item." + key + ".description", meta.getLore());
            fileChecker.checkStorage();
            ItemUtil.create(itemStack, fileChecker.getString("item." + key + ".name"), fileChecker.getStringOrList("item." + key + ".description"));
        }
        super.addSlot(slot, menuSlot);
    }
    public FileChecker getFileChecker() {
        return fileChecker;
    }


}
