package com.galravia.utils.file;

import com.galravia.Liba;
import com.galravia.utils.MinecraftColor;
import com.galravia.utils.coreversion.VersionValidator;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Subclasses register defaults in needle() through addParam. checkStorage then overlays values
 * from the file and writes missing keys back with their defaults.
 */
public abstract class FileChecker {
    HashMap<String, Object> objectHashMap = new HashMap<>();
    HashMap<String, List<String>> commentsMap = new HashMap<>();

    File f;
    YamlConfiguration config;
    String filedir;
    String header;

    /**
     * Создаёт новый экземпляр FileChecker с заданным путем к файлу.
     * Этот конструктор загружает файл конфигурации, проверяет его содержимое и инициализирует структуру хранения данных.
     *
     * @param filedir Путь к файлу конфигурации.
     */
    public FileChecker(String filedir) {
        this.filedir = filedir;
        // needle() runs inside this constructor, before any subclass field initializers or
        // constructor body. It can rely only on constants and arguments.
        loadFile(filedir);
        checkStorage();
    }

    /**
     * Создаёт новый экземпляр FileChecker с заданным путем к файлу и заголовком.
     * Этот конструктор загружает файл конфигурации, устанавливает заголовок, если он указан, и сохраняет изменения.
     *
     * @param filedir Путь к файлу конфигурации.
     * @param header  Заголовок файла конфигурации.
     */

    public FileChecker(String filedir, String header) {
        // The header is set after this(filedir) has already loaded and checked without it. The
        // second load applies the header and saves. Values already read into objectHashMap are
        // kept.
        this(filedir);
        this.header = header;
        loadFile(filedir);
    }

    /**
     * Загружает файл конфигурации из указанного пути.
     * Если файл не существует, создаёт его и необходимые директории, затем сохраняет заголовок, если он задан.
     *
     * @param filedir Путь к файлу конфигурации.
     */

    public void loadFile(String filedir) {
        f = new File(filedir);
        if (!f.exists()) {
            // Missing parent directories are created first so createNewFile can succeed.
            if (!f.getParentFile().exists()) {
                f.getParentFile().mkdirs();
            }

            try {
                f.createNewFile();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        // A newly created empty file loads as an empty configuration, so every default counts as
        // missing.
        config = YamlConfiguration.loadConfiguration(f);
        // With a header set, the file is saved on every load, even when nothing changed.
        if (header != null) {
            config.options().header(header);
            try {
                config.save(f);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Возвращает отформатированное строковое значение из конфигурации,
     * применяя указанные плейсхолдеры.
     *
     * Если объект не найден или не является строкой, возвращается null.
     *
     * @param key          Ключ, по которому происходит поиск в конфигурации.
     * @param placeholders Карта плейсхолдеров, где ключи — шаблоны, а значения — замены.
     * @return Отформатированная строка либо null, если объект не найден или не является строкой.
     */
    public String getFormatted(String key, Map<String, String> placeholders) {
        Object object = objectHashMap.get(key);


        if (object instanceof String string) {
            // Replacements are plain text, not patterns, and are applied in the map's iteration
            // order. A null replacement value throws here, while applyFormatting skips it.
            for (Map.Entry<String, String> entry : placeholders.entrySet()) {
                string = string.replace(entry.getKey(), entry.getValue());
            }
            // Formatting runs after replacement, so codes inside placeholder values are formatted
            // too.
            return MinecraftColor.format(string);
        } else {
            return null;
        }
    }

    /**
     * Called at the start of every checkStorage, including each reload, to register defaults with
     * addParam.
     */
    public abstract void needle();

    /**
     * Перезагружает конфигурацию из файла и проверяет хранилище на соответствие текущим данным.
     * Загружает конфигурацию из того же файла, который был использован ранее, и обновляет данные в хранилище.
     */
    public void reload() {
        // Rereads the same file. needle() then resets the defaults before file values overlay them
        // again.
        config = YamlConfiguration.loadConfiguration(f);
        checkStorage();
    }


    /**
     * Добавляет новый параметр в конфигурацию.
     * Параметр добавляется в хранилище объектов, где ключ — это строка, а значение — это объект, который может быть любым.
     *
     * @param key    Ключ для параметра конфигурации.
     * @param object Значение параметра, которое будет сохранено.
     */
    public void addParam(String key, Object object) {
        objectHashMap.put(key, object);
    }


    public void addParam(String key, Object object, String... comments) {
        objectHashMap.put(key, object);
        // Comments are written only for keys that have none in the file, and only on servers newer
        // than 1.17.2.
        commentsMap.put(key, Arrays.asList(comments));

    }

    /**
     * Устанавливает новый параметр в конфигурацию.
     * Если ключ существует в хранилище, параметр будет обновлён, и изменения сохранены в файл.
     *
     * @param key    Ключ для параметра конфигурации.
     * @param object Значение параметра, которое будет установлено.
     * @return true, если параметр был успешно установлен и сохранён, иначе false.
     * @throws IOException Если возникает ошибка при сохранении конфигурации.
     */
    public boolean setParam(String key, Object object) throws IOException {
        // Only keys registered through addParam can be set. Unknown keys return false and the file
        // is left alone. Each successful set saves the whole file.
        if(objectHashMap.containsKey(key)){
            config.set(key, object);
            objectHashMap.put(key, object);
            config.save(f);
            return true;
        }else {
            return false;
        }
    }


    /**
     * Возвращает значение параметра типа double из хранилища по заданному ключу.
     *
     * @param key Ключ, для которого требуется получить значение.
     * @return Значение параметра типа double, привязанное к данному ключу.
     */
    public double getDouble(String key) {
        // Accepts any Number, so YAML integers work too. A missing or non-numeric value throws.
        return ((Number) objectHashMap.get(key)).doubleValue();
    }

    /**
     * Возвращает строковое значение параметра из хранилища по заданному ключу.
     * Если значение параметра является строкой, она будет отформатирована с использованием
     * метода форматирования цветов Minecraft.
     *
     * @param key Ключ, для которого требуется получить строковое значение.
     * @return Отформатированное строковое значение параметра или null, если параметр не является строкой.
     */
    public String getString(String key) {
        Object object = objectHashMap.get(key);
        if (object instanceof String string) {
            return MinecraftColor.format(string);
        } else {
            return null;
        }
    }

    /**
     * Возвращает параметр из хранилища по заданному ключу.
     * Если параметр является строкой, он будет добавлен в список. Если параметр является списком,
     * его элементы будут добавлены в результат.
     *
     * @param key Ключ, для которого требуется получить строку или список строк.
     * @return Список строк, полученных по ключу.
     */
    public List<String> getStringOrList(String key) {
        List<String> strings = new ArrayList<>();
        // A string becomes a one-item list, and a list goes through getParamList. Anything else
        // yields an empty list.
        if (objectHashMap.get(key) instanceof String) {
            strings.add(getString(key));
        }
        if (objectHashMap.get(key) instanceof List) {
            strings.addAll((Collection<? extends String>) getParamList(key));
        }
        return strings;
    }

    public List<String> getStringOrList(String key, Map<String, String> placeholders) {
        List<String> result = new ArrayList<>();

        Object raw = objectHashMap.get(key);

        if (raw instanceof String singleLine) {
            result.add(applyFormatting(singleLine, placeholders));
        }

        // Non-string elements are skipped here, while getParamList casts every element.
        if (raw instanceof List<?> list) {
            for (Object line : list) {
                if (line instanceof String str) {
                    result.add(applyFormatting(str, placeholders));
                }
            }
        }
        return result;
    }

    private String applyFormatting(String input, Map<String, String> placeholders) {
        for (Map.Entry<String, String> entry : placeholders.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();

            // если value == null, просто пропускаем замену
            if (value != null) {
                input = input.replace(key, value);
            }
        }
        return MinecraftColor.format(input);
    }


    /**
     * Возвращает список параметров из хранилища по заданному ключу.
     * Если значение параметра является списком строк, каждая строка будет отформатирована
     * с использованием метода форматирования цветов Minecraft.
     *
     * @param key Ключ, для которого требуется получить список параметров.
     * @return Список отформатированных строк, привязанных к данному ключу, или null, если параметр не является списком.
     */
    public List<?> getParamList(String key) {
        Object object = objectHashMap.get(key);
        String string;
        List<String> strings = new ArrayList<>();
        if (object instanceof List list) {
            for (int i = 0; i < list.size(); i++) {
                // Every element must be a String, or this throws ClassCastException.
                string = (String) list.get(i);
                string = MinecraftColor.format(string);
                strings.add(i, string);
            }
            return strings;
        } else {
            return null;
        }
    }



    /**
     * Возвращает карту, полученную из секции конфигурации по заданному ключу.
     * Если значение по ключу является секцией конфигурации, строки и списки строк внутри этой секции
     * будут отформатированы с использованием метода форматирования цветов Minecraft.
     *
     * @param key  Ключ, для которого требуется получить карту.
     * @param <K>  Тип ключа карты.
     * @param <V>  Тип значения карты.
     * @return Карта с отформатированными строками, если значение по ключу является секцией конфигурации, или пустую карту в противном случае.
     */
    public <K, V> Map<K, V> getMap(String key, Class<K> keyType, Class<V> valueType) {
        Object obj = objectHashMap.get(key);

        // Only the top level is formatted. Strings and lists of strings are replaced in place
        // through setValue.
        Map<K, V> map = getKvMap(keyType, valueType, obj);

        for (Map.Entry<K, V> item : map.entrySet()) {
            if (item.getValue() instanceof String string) {
                item.setValue((V) MinecraftColor.format(string));
            }
            if (item.getValue() instanceof List<?> list) {
                List<String> strings = new ArrayList<>();
                String string;
                for (int i = 0; i < list.size(); i++) {
                    string = (String) list.get(i);
                    string = MinecraftColor.format(string);
                    strings.add(i, string);
                }
                item.setValue((V) strings);
            }

        }
        return map;
    }

    /**
     * Преобразует объект конфигурации в карту, где ключи и значения имеют заданные типы.
     * <p>
     * Этот метод проверяет, является ли переданный объект {@link ConfigurationSection},
     * и, если да, извлекает все ключи из этой секции. Для каждого ключа метод получает значение
     * и помещает его в карту, приводя ключ и значение к соответствующим типам.
     * </p>
     *
     * @param keyType  Класс типа для ключей карты.
     * @param valueType Класс типа для значений карты.
     * @param obj      Объект конфигурации, который должен быть {@link ConfigurationSection}.
     *                 Если объект не является секцией конфигурации, метод возвращает пустую карту.
     * @param <K>      Тип ключей карты.
     * @param <V>      Тип значений карты.
     *
     * @return Карта, созданная на основе данных секции конфигурации.
     *         Если объект не является {@link ConfigurationSection}, возвращается пустая карта.
     */
    private <K, V> Map<K, V> getKvMap(Class<K> keyType, Class<V> valueType, Object obj) {
        Map<K, V> map = new HashMap<>();

        if (obj instanceof ConfigurationSection section) {
            // getKeys(false) is shallow, so nested sections come back as ConfigurationSection
            // values.
            for (String subKey : section.getKeys(false)) {
                Object value = section.get(subKey);
                // keyType must accept String. valueType must accept every value in the section, or
                // the cast throws ClassCastException.
                K keyCasted = keyType.cast(subKey);
                V valueCasted = valueType.cast(value);
                map.put(keyCasted, valueCasted);
            }


        }
        return map;
    }


    /**
     * Возвращает булевое значение из хранилища по заданному ключу.
     *
     * @param key Ключ, для которого требуется получить значение.
     * @return Булевое значение, привязанное к данному ключу.
     */
    public boolean getBool(String key) {
        // The value must be a Boolean; a missing key throws on unboxing.
        return (boolean) objectHashMap.get(key);
    }

    /**
     * Возвращает целое значение из хранилища по заданному ключу.
     *
     * @param key Ключ, для которого требуется получить значение.
     * @return Целочисленное значение, привязанное к данному ключу.
     */
    public int getInt(String key) {
        // The value must be an Integer. A Long or Double from YAML throws ClassCastException;
        // getDouble reads those.
        return (int) objectHashMap.get(key);
    }


    /**
     * Возвращает строковое представление всех параметров из хранилища.
     * Строка содержит все параметры в формате "ключ значение", разделённые переводом строки.
     *
     * @return Строковое представление всех параметров.
     */
    @Override
    public String toString() {
        String string = "";
        for (Map.Entry<String, Object> entry : objectHashMap.entrySet()) {
            string = string + entry.getKey() + " " + entry.getValue().toString() + "\n";
        }
        return string;
    }

    /**
     * Проверяет конфигурацию на наличие всех параметров и добавляет отсутствующие значения.
     * Сохраняет изменения в файле, если требуется.
     */
    public void checkStorage() {
        needle();
        boolean changed = false;

        // Проверка и добавление основных параметров
        for (Map.Entry<String, Object> entry : objectHashMap.entrySet()) {
            // File values replace the defaults. put on an existing key is not a structural change,
            // so it is allowed during this iteration.
            if (config.contains(entry.getKey())) {
                Object object = config.get(entry.getKey());
                objectHashMap.put(entry.getKey(), object);
            } else {
                changed = true;
                // Missing keys are written with their default, and the file is marked for saving.
                config.set(entry.getKey(), entry.getValue());
            }
        }

        // Обработка и установка комментариев
        for (Map.Entry<String, List<String>> entry : commentsMap.entrySet()) {
            // getComments and setComments are reached through reflection, so this class still
            // loads where they do not exist. The version check runs once per entry.
            if (VersionValidator.check("1.17.2", VersionValidator.EventTime.AFTER, Liba.getPlugin())) {
                try {
                    // Получаем метод getComments с использованием рефлексии
                    Method getCommentsMethod = config.getClass().getMethod("getComments", String.class);

                    // Используем рефлексию для вызова метода
                    List<String> comments = (List<String>) getCommentsMethod.invoke(config, entry.getKey());

                    // Если комментариев нет, добавляем новые
                    if (comments.isEmpty()) {
                        Method setCommentsMethod = config.getClass().getMethod("setComments", String.class, List.class);
                        setCommentsMethod.invoke(config, entry.getKey(), entry.getValue());
                        changed = true;
                    }
                } catch (Exception e) {
                    throw new RuntimeException("Ошибка при установке комментария в конфигурацию.", e);
                }
            }
        }

        // Сохранение файла, если были изменения
        if (changed) {
            try {
                config.save(f);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }


    /**
     * Возвращает путь к файлу конфигурации.
     *
     * @return Путь к файлу конфигурации.
     */
    public String getFiledir() {
        return filedir;
    }

    /**
     * Возвращает объект конфигурации.
     *
     * @return Объект конфигурации YamlConfiguration.
     */
    public YamlConfiguration getConfig() {
        return config;
    }


}
