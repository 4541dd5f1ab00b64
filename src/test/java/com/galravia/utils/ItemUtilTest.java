/*
 * Tests ItemUtil's names, lore, damage and material names, and the textured player heads made by
 * HeadCreator. Empty lore lines are dropped, and renaming keeps the lore. Damage adds up, and the
 * boolean decides whether reaching full durability uses up one item of the stack.
 */
package com.galravia.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.caltevia.Host;
import com.galravia.utils.headcreator.HeadCreator;

import java.util.Base64;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.junit.jupiter.api.Test;

class ItemUtilTest {
    @Test
    void nameAndLore() {
        // The empty lore line between "a" and "b" is dropped.
        ItemMeta meta = ItemUtil.create(new ItemStack(Material.DIAMOND), "Gem", "a", "", "b").getItemMeta();
        assertEquals("Gem", meta.getDisplayName());
        assertEquals(List.of("a", "b"), meta.getLore());
        ItemStack item = ItemUtil.create(new ItemStack(Material.STONE), "Rock", List.of("c"));
        ItemUtil.rename(item, "Pebble");
        assertEquals("Pebble", item.getItemMeta().getDisplayName());
        assertEquals(List.of("c"), item.getItemMeta().getLore());
        // Underscores become spaces and each word is capitalised.
        assertEquals("Diamond Sword", ItemUtil.getMaterialName(Material.DIAMOND_SWORD));
    }

    @Test
    void damage() {
        ItemStack kept = new ItemStack(Material.DIAMOND_SWORD);
        ItemUtil.damageItem(kept, 1000, true);
        ItemUtil.damageItem(kept, 561, false);
        // Worked example: 1000 + 561 = 1561, the diamond sword's full durability; with false the
        // item stays at that damage and is not used up.
        assertEquals(1561, ItemUtil.getDamage(kept));
        assertEquals(1, kept.getAmount());
        ItemStack broken = new ItemStack(Material.DIAMOND_SWORD, 2);
        ItemUtil.damageItem(broken, 1000, true);
        assertEquals(2, broken.getAmount());
        ItemUtil.damageItem(broken, 561, true);
        // Reaching full durability with true on a stack of two leaves one sword.
        assertEquals(1, broken.getAmount());
        // AIR has no damage to report, so null comes back.
        assertNull(ItemUtil.getDamage(new ItemStack(Material.AIR)));
    }

    @Test
    void head() throws Exception {
        // HeadCreator reads the server version through Liba's plugin.
        assertNotNull(Host.plugin);
        String json = "{\"textures\":{\"SKIN\":{\"url\":\"http://textures.minecraft.net/texture/abc\"}}}";
        // The JSON is Base64-encoded and passed in as the texture value.
        ItemStack head = HeadCreator.setHeadTexture(Base64.getEncoder().encodeToString(json.getBytes()));
        assertEquals(Material.PLAYER_HEAD, head.getType());
        SkullMeta meta = (SkullMeta) head.getItemMeta();
        assertEquals("http://textures.minecraft.net/texture/abc", meta.getOwnerProfile().getTextures().getSkin().toString());
        // A null texture gives a head whose meta has no owner profile.
        assertNull(((SkullMeta) HeadCreator.setHeadTexture(null).getItemMeta()).getOwnerProfile());
    }
}
