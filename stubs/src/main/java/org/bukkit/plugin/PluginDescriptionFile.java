// Stand-in written for this project: the name, main class and version read from plugin.yml; not the real Bukkit class.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
    private final String name;
    private final String main;
    private final String version;

    public PluginDescriptionFile(InputStream stream) {
        Map<String, Object> map = new Yaml().load(stream);
        // A missing key gives the text "null" here; Bukkit rejects the file instead.
        name = String.valueOf(map.get("name"));
        main = String.valueOf(map.get("main"));
        version = String.valueOf(map.get("version"));
    }

    public String getName() {
        return name;
    }

    public String getMain() {
        return main;
    }

    public String getVersion() {
        return version;
    }
}
