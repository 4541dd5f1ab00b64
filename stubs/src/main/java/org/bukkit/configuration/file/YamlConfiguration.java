// Stand-in written for this project: a YAML file configuration with header and comments; not the real Bukkit class.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

/**
 * Loading parses the file with SnakeYAML into sections, then scans the raw lines again to attach
 * whole-line comments to dotted key paths. Saving writes the header, then each key after its
 * comments, and lets SnakeYAML print leaf values in block style.
 */
public class YamlConfiguration extends ConfigurationSection {
    private static final Pattern KEY = Pattern.compile("^( *)(\"[^\"]*\"|'[^']*'|[^\\s#'\"-][^#]*?) *:( .*)?$");
    private final YamlConfigurationOptions options = new YamlConfigurationOptions();
    private final Map<String, List<String>> comments = new LinkedHashMap<>();

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        if (!file.isFile()) {
            return config;
        }
        try {
            String text = Files.readString(file.toPath(), StandardCharsets.UTF_8);
            if (new Yaml().load(text) instanceof Map<?, ?> m) {
                for (Map.Entry<?, ?> e : m.entrySet()) {
                    config.set(String.valueOf(e.getKey()), e.getValue());
                }
            }
            config.readComments(text.split("\r?\n", -1));
        } catch (IOException | YAMLException e) {
            // Prints the stack trace and returns an empty configuration, unlike Bukkit, which logs
            // the failure at SEVERE through its logger.
            e.printStackTrace();
            return new YamlConfiguration();
        }
        return config;
    }

    private static String commentText(String line) {
        String s = line.stripLeading().substring(1);
        return s.startsWith(" ") ? s.substring(1) : s;
    }

    private void readComments(String[] lines) {
        List<String> pending = new ArrayList<>();
        int i = 0;
        while (i < lines.length && lines[i].startsWith("#")) {
            pending.add(commentText(lines[i++]));
        }
        if (!pending.isEmpty() && i < lines.length && lines[i].isBlank()) {
            options.header(String.join("\n", pending));
            pending.clear();
        }
        List<Integer> indents = new ArrayList<>();
        List<String> keys = new ArrayList<>();
        for (; i < lines.length; i++) {
            String trimmed = lines[i].trim();
            if (trimmed.isEmpty()) {
                continue;
            }
            if (trimmed.startsWith("#")) {
                pending.add(commentText(lines[i]));
                continue;
            }
            Matcher m = KEY.matcher(lines[i]);
            if (!m.matches()) {
                pending.clear();
                continue;
            }
            int indent = m.group(1).length();
            String key = m.group(2);
            if (key.startsWith("\"") || key.startsWith("'")) {
                key = key.substring(1, key.length() - 1);
            }
            while (!indents.isEmpty() && indents.get(indents.size() - 1) >= indent) {
                indents.remove(indents.size() - 1);
                keys.remove(keys.size() - 1);
            }
            indents.add(indent);
            keys.add(key);
            // Only comment lines above a key are kept; a comment after a value on the same line is
            // dropped, unlike Bukkit, which keeps it as an inline comment.
            if (!pending.isEmpty()) {
                comments.put(String.join(".", keys), new ArrayList<>(pending));
                pending.clear();
            }
        }
    }

    public void save(File file) throws IOException {
        if (options.copyDefaults() && defaults != null) {
            for (String key : defaults.getKeys(true)) {
                Object v = defaults.get(key);
                if (!isSet(key)) {
                    set(key, v instanceof ConfigurationSection ? new LinkedHashMap<>() : v);
                }
            }
        }
        DumperOptions dumperOptions = new DumperOptions();
        dumperOptions.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        dumperOptions.setWidth(Integer.MAX_VALUE);
        dumperOptions.setSplitLines(false);
        Yaml yaml = new Yaml(dumperOptions);
        StringBuilder sb = new StringBuilder();
        if (options.header() != null) {
            for (String line : options.header().split("\n", -1)) {
                sb.append("# ").append(line).append('\n');
            }
            sb.append('\n');
        }
        write(sb, yaml, this, "", "");
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        Files.writeString(file.toPath(), sb.toString(), StandardCharsets.UTF_8);
    }

    private void write(StringBuilder sb, Yaml yaml, ConfigurationSection section, String prefix, String indent) {
        for (String key : section.getKeys(false)) {
            String path = prefix + key;
            for (String c : getComments(path)) {
                sb.append(indent).append("# ").append(c).append('\n');
            }
            Object v = section.get(key);
            if (v instanceof ConfigurationSection s && !s.getKeys(false).isEmpty()) {
                sb.append(indent).append(key).append(":\n");
                write(sb, yaml, s, path + ".", indent + "  ");
            } else {
                Object out = v instanceof ConfigurationSection ? Collections.emptyMap() : v;
                for (String line : yaml.dump(Collections.singletonMap(key, out)).split("\n")) {
                    sb.append(indent).append(line).append('\n');
                }
            }
        }
    }

    public YamlConfigurationOptions options() {
        return options;
    }

    public void addDefault(String path, Object value) {
        if (defaults == null) {
            defaults = new ConfigurationSection();
        }
        defaults.set(path, value);
    }

    public List<String> getComments(String path) {
        List<String> list = comments.get(path);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public void setComments(String path, List<String> comments) {
        if (comments == null || comments.isEmpty()) {
            this.comments.remove(path);
        } else {
            this.comments.put(path, new ArrayList<>(comments));
        }
    }
}
