// Stand-in written for this project: a plain configuration section backed by a map; not the real Bukkit class.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * A concrete class in place of Bukkit's interface that reads and writes nested sections by paths
 * with a fixed '.' separator; only get and the getters built on it fall back to defaults.
 */
public class ConfigurationSection {
    protected final Map<String, Object> map = new LinkedHashMap<>();
    protected ConfigurationSection defaults;

    public Set<String> getKeys(boolean deep) {
        Set<String> keys = new LinkedHashSet<>();
        for (Map.Entry<String, Object> e : map.entrySet()) {
            keys.add(e.getKey());
            if (deep && e.getValue() instanceof ConfigurationSection s) {
                for (String k : s.getKeys(true)) {
                    keys.add(e.getKey() + "." + k);
                }
            }
        }
        return keys;
    }

    private Object getOwn(String path) {
        ConfigurationSection s = this;
        String[] parts = path.split("\\.", -1);
        for (int i = 0; i < parts.length - 1; i++) {
            Object o = s.map.get(parts[i]);
            if (!(o instanceof ConfigurationSection)) {
                return null;
            }
            s = (ConfigurationSection) o;
        }
        return s.map.get(parts[parts.length - 1]);
    }

    public Object get(String path) {
        Object v = getOwn(path);
        if (v == null && defaults != null) {
            return defaults.get(path);
        }
        return v;
    }

    public void set(String path, Object value) {
        int dot = path.indexOf('.');
        if (dot >= 0) {
            String head = path.substring(0, dot);
            Object o = map.get(head);
            if (!(o instanceof ConfigurationSection)) {
                if (value == null) {
                    return;
                }
                o = new ConfigurationSection();
                map.put(head, o);
            }
            ((ConfigurationSection) o).set(path.substring(dot + 1), value);
        } else if (value == null) {
            map.remove(path);
        } else if (value instanceof Map<?, ?> m) {
            ConfigurationSection s = new ConfigurationSection();
            for (Map.Entry<?, ?> e : m.entrySet()) {
                s.set(String.valueOf(e.getKey()), e.getValue());
            }
            map.put(path, s);
        } else {
            map.put(path, value);
        }
    }

    /**
     * Ignores defaults, unlike Bukkit, where contains(path) also finds a default value.
     */
    public boolean contains(String path) {
        return getOwn(path) != null;
    }

    public boolean isSet(String path) {
        return getOwn(path) != null;
    }

    public String getString(String path) {
        Object v = get(path);
        return v == null ? null : String.valueOf(v);
    }

    public boolean getBoolean(String path, boolean def) {
        return get(path) instanceof Boolean b ? b : def;
    }
}
