/*
 * Builds a player-head ItemStack whose skin comes from a Base64 texture value, choosing one of two
 * reflective routes according to VersionValidator checks against "1.19" (before) and "1.19.1"
 * (after). On the first route it wraps the raw value in an authlib GameProfile and injects that
 * profile into the skull meta's private profile field. On the second it decodes the value to JSON,
 * extracts the skin URL, and sets it on a Bukkit PlayerProfile attached to the SkullMeta. A null
 * value, or a version passing neither check, yields a plain head with no texture. Reflection
 * failures reach the caller as the declared checked exceptions or as RuntimeException.
 */
package com.galravia.utils.headcreator;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.galravia.Liba;
import com.galravia.utils.coreversion.VersionValidator;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.util.Base64;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class HeadCreator {
    public static ItemStack setHeadTexture(String skullhash) throws ClassNotFoundException, NoSuchMethodException, InvocationTargetException, InstantiationException, IllegalAccessException, NoSuchFieldException {
        if (VersionValidator.check("1.19", VersionValidator.EventTime.BEFORE, Liba.getPlugin())) {
            if (skullhash == null) {
                return new ItemStack(Material.PLAYER_HEAD);
            }

            // Get the Material
            Class<?> materialClass = Class.forName("org.bukkit.Material");
            // Enum.valueOf throws IllegalArgumentException if no PLAYER_HEAD constant exists.
            Object skullMaterial = Enum.valueOf((Class<Enum>) materialClass, "PLAYER_HEAD");

            // Create ItemStack
            Constructor<ItemStack> constructor = null;
            try {
                // A missing three-argument constructor is rethrown unchecked, so this branch fails
                // fast instead of continuing with a null constructor.
                constructor = ItemStack.class.getConstructor(materialClass, int.class, short.class);
            } catch (NoSuchMethodException e) {
                throw new RuntimeException(e);
            }
            // Amount is 1 and the short data value is 3.
            ItemStack itemStack = constructor.newInstance(skullMaterial, 1, (short) 3);

            // Get the item meta
            Method getItemMeta = ItemStack.class.getMethod("getItemMeta");
            Object meta = getItemMeta.invoke(itemStack);

            // Create GameProfile
            Class<?> gameProfileClass = Class.forName("com.mojang.authlib.GameProfile");
            // A fresh random UUID and a null name are used, so each call produces a distinct
            // profile.
            Object gameProfile = gameProfileClass.getConstructor(UUID.class, String.class).newInstance(UUID.randomUUID(), null);

            // Create Property
            Class<?> propertyClass = Class.forName("com.mojang.authlib.properties.Property");
            Object property = propertyClass.getConstructor(String.class, String.class).newInstance("textures", skullhash);

            // Set the property of the GameProfile
            Method getProperties = gameProfileClass.getMethod("getProperties");
            Object properties = getProperties.invoke(gameProfile);
            Method put = properties.getClass().getMethod("put", Object.class, Object.class);
            // The raw Base64 value is stored as-is under "textures". The map's put method is
            // looked up on its runtime class.
            put.invoke(properties, "textures", property);

            // Inject the GameProfile into the meta
            Field profileField = meta.getClass().getDeclaredField("profile");
            profileField.setAccessible(true);
            profileField.set(meta, gameProfile);

            // Apply the meta to the ItemStack
            Method setItemMeta = ItemStack.class.getMethod("setItemMeta", Class.forName("org.bukkit.inventory.meta.ItemMeta"));
            setItemMeta.invoke(itemStack, meta);

            return itemStack;
        } else if (VersionValidator.check("1.19.1", VersionValidator.EventTime.AFTER, Liba.getPlugin())){
            ItemStack itemStack = new ItemStack(Material.valueOf("PLAYER_HEAD"));
            if (skullhash == null) {
                return itemStack;
            }
            Gson gson = new Gson();
            SkullMeta meta = (SkullMeta) itemStack.getItemMeta();

            // The value must be valid Base64, or the decoder throws IllegalArgumentException. The
            // bytes are turned into text with the platform default charset.
            String urlm = new String(Base64.getDecoder().decode(skullhash));

            // The JSON must hold textures.SKIN.url. A missing level makes getAsJsonObject return
            // null, and the next call then throws NullPointerException.
            JsonObject jsonObject = gson.fromJson(urlm, JsonObject.class);

            // Extract the skin URL from the JSON object
            String url = jsonObject.getAsJsonObject("textures")
                    .getAsJsonObject("SKIN").get("url").getAsString();

            // Create a new PlayerProfile
            Method createProfileMethod = Bukkit.class.getMethod("createPlayerProfile", UUID.class);
            // The target is null because createPlayerProfile is static.
            Object profile = createProfileMethod.invoke(null, UUID.randomUUID());

            // Set the skin URL in the profile's PlayerTextures
            Method getTexturesMethod = profile.getClass().getMethod("getTextures");
            Object textures = getTexturesMethod.invoke(profile);
            Method setSkinMethod = textures.getClass().getMethod("setSkin", URL.class);
            setSkinMethod.setAccessible(true);
            try {
                // A badly formed URL string throws IllegalArgumentException from URI.create, while
                // MalformedURLException from toURL is rethrown unchecked.
                setSkinMethod.invoke(textures, URI.create(url).toURL());
            } catch (MalformedURLException e) {
                throw new RuntimeException(e);
            }

            // Set the textures into the profile
            Method setTexturesMethod = profile.getClass().getMethod("setTextures", Class.forName("org.bukkit.profile.PlayerTextures"));
            setTexturesMethod.invoke(profile, textures);

            // SetProfile
            Method setOwnerProfileMethod = meta.getClass().getMethod("setOwnerProfile", Class.forName("org.bukkit.profile.PlayerProfile"));
            setOwnerProfileMethod.setAccessible(true);
            // The profile, now carrying the skin URL, is attached to the skull meta before the
            // meta is written back to the stack.
            setOwnerProfileMethod.invoke(meta, profile);

            // Apply the SkullMeta to the ItemStack
            itemStack.setItemMeta(meta);

            return itemStack;
        } else {
            return new ItemStack(Material.valueOf("PLAYER_HEAD"));
        }
    }
}
