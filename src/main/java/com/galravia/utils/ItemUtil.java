package com.galravia.utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemUtil {


    /**
     * Устанавливает указанное название переданному объекту предмета.
     *
     * @param itemStack Изначальный объект предмета.
     * @param title     Название предмета.
     * @return Тот же объект предмета с изменённым названием.
     */
    public static ItemStack create(ItemStack itemStack, String title) {

        ItemMeta meta = itemStack.getItemMeta();
        // For items without meta, such as air, the name is skipped but the meta is still passed to
        // setItemMeta.
        if (meta != null)
            meta.setDisplayName(title);
        itemStack.setItemMeta(meta);
        return itemStack;
    }

    /**
     * Устанавливает указанные название и описание переданному объекту предмета.
     *
     * @param itemStack Изначальный объект предмета.
     * @param title     Название предмета.
     * @param lore      Описание предмета.
     * @return Тот же объект предмета с изменёнными названием и описанием.
     */
    public static ItemStack create(ItemStack itemStack, String title, String... lore) {
        ItemStack item = create(itemStack, title);
        // Lore goes onto the same stack create returned, because create changes and returns its
        // argument.
        addLore(itemStack, lore);
        return item;
    }

    /**
     * Устанавливает указанные название и описание (список строк) переданному объекту предмета.
     *
     * @param itemStack Изначальный объект предмета.
     * @param title     Название предмета.
     * @param lore      Список строк с описанием предмета.
     * @return Тот же объект предмета с изменёнными названием и описанием.
     */
    public static ItemStack create(ItemStack itemStack, String title, List<String> lore) {
        ItemStack item = create(itemStack, title);
        addLore(itemStack, lore);
        return item;
    }

    /**
     * Переименовывает указанный объект предмета.
     *
     * @param itemStack Объект предмета для переименования.
     * @param name      Новое название предмета.
     * @return Объект предмета с новым названием.
     */
    public static ItemStack rename(ItemStack itemStack, String name) {
        ItemMeta meta = itemStack.getItemMeta();
        if (meta != null)
            meta.setDisplayName(name);
        itemStack.setItemMeta(meta);
        return itemStack;
    }

    /**
     * Устанавливает переданное описание (lore) указанному объекту предмета.
     * Пустые строки пропускаются.
     *
     * @param itemStack Объект предмета, которому нужно установить описание.
     * @param lore      Строки с новым описанием предмета.
     * @return Объект предмета с установленным описанием.
     */
    public static ItemStack addLore(ItemStack itemStack, String... lore) {
        ItemMeta meta = itemStack.getItemMeta();
        // An empty lore argument leaves existing lore untouched. Otherwise the existing lore is
        // replaced, not appended to.
        if (meta != null && lore.length > 0) {
            List<String> lores = new ArrayList<>();
            Arrays.stream(lore).forEach(e -> {
                // Only exact empty strings are dropped. Null entries and lines of spaces are kept.
                if (!Objects.equals(e, ""))
                    lores.add(e);
            });

            meta.setLore(lores);
            itemStack.setItemMeta(meta);

        }
        return itemStack;
    }

    /**
     * Устанавливает строки описания (lore) указанному объекту предмета.
     *
     * @param itemStack Объект предмета, которому нужно установить описание.
     * @param lore      Список строк с новым описанием предмета.
     * @return Объект предмета с установленным описанием.
     */
    public static ItemStack addLore(ItemStack itemStack, List<String> lore) {
        ItemMeta meta = itemStack.getItemMeta();
        // The list is stored as given, with no empty-line filtering, unlike the varargs overload.
        // An empty list leaves existing lore as it was.
        if (meta != null && !lore.isEmpty()) {
            meta.setLore(lore);
            itemStack.setItemMeta(meta);
        }
        return itemStack;
    }


    /**
     * Преобразует имя материала в удобочитаемый вид.
     *
     * Этот метод принимает объект Material, преобразует его имя, разделяя по символу "_",
     * и возвращает строку, в которой каждая часть имени написана с заглавной буквы.
     * Например, имя материала "DIAMOND_SWORD" будет преобразовано в "Diamond Sword".
     *
     * @param material объект Material, имя которого нужно преобразовать
     * @return строка с преобразованным именем материала, где первая буква каждого слова написана с заглавной буквы
     */
    public static String getMaterialName(Material material) {
        // The whole name is lowercased first, so only the first letter of each word ends up upper
        // case.
        String formattedName = material.name().toLowerCase().replace("_", " ");
        return Arrays.stream(formattedName.split(" "))
                .map(word -> word.substring(0, 1).toUpperCase() + word.substring(1))
                .collect(Collectors.joining(" "));
    }


    /**
     * Получает текущее значение урона для данного объекта ItemStack.
     *
     * Этот метод использует отражение для получения значения урона.
     * Если у предмета нет метаданных, метод возвращает `null`.
     *
     * @param itemStack объект ItemStack, для которого нужно получить текущее значение урона
     * @return текущее значение урона или `null`, если у предмета нет метаданных
     * @throws RuntimeException если возникает ошибка при вызове методов через отражение
     */
    public static Integer getDamage(ItemStack itemStack) {
        ItemMeta meta = itemStack.getItemMeta();
        if (meta == null) {
            return null;
        }

        try {
            // Damageable is resolved by name only when this is called. A missing class or method
            // comes out as a RuntimeException wrapping the cause.
            Class<?> damageableClass = Class.forName("org.bukkit.inventory.meta.Damageable");
            Method getDamageMethod = damageableClass.getMethod("getDamage");
            // getDamage returns an int, and the cast unboxes the reflective result.
            return (int) getDamageMethod.invoke(meta);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }

    }


    /**
     * Увеличивает урон данного объекта ItemStack на указанное значение.
     *
     * Этот метод использует отражение для изменения значения урона.
     * Если у предмета нет метаданных, метод не выполняет никаких действий.
     *
     * @param itemStack объект ItemStack, урон которого нужно увеличить
     * @param amount значение, на которое увеличивается урон
     * @param breaklower уменьшать ли количество предметов, если урон достигает максимальной прочности
     * @throws RuntimeException если возникает ошибка при вызове методов через отражение
     */

    public static void damageItem(ItemStack itemStack, int amount, boolean breaklower) {
        ItemMeta meta = itemStack.getItemMeta();
        if (meta == null) {
            return;
        }

        try {
            Class<?> damageableClass = Class.forName("org.bukkit.inventory.meta.Damageable");
            Method getDamageMethod = damageableClass.getMethod("getDamage");
            Method setDamageMethod = damageableClass.getMethod("setDamage", int.class);
            int curentdamage = (int) getDamageMethod.invoke(meta);
            // With breaklower, one item is removed once the new damage reaches the material's max
            // durability. For a max of 250, damage 240 plus 10 gives 250, so the amount drops by
            // one.
            if (breaklower) {
                if ((curentdamage + amount) >= itemStack.getType().getMaxDurability())
                    itemStack.setAmount(itemStack.getAmount() - 1);
            }
            // The new damage is written even after the amount has dropped. Changes to meta reach
            // the stack only through setItemMeta.
            setDamageMethod.invoke(meta, curentdamage + amount);
            itemStack.setItemMeta(meta);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }


    }

}
