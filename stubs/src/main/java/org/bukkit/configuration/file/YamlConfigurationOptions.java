// Stand-in written for this project: options of a YAML configuration (header, copy defaults); not the real Bukkit class.
package org.bukkit.configuration.file;

public class YamlConfigurationOptions {
    private String header;
    private boolean copyDefaults;

    public YamlConfigurationOptions header(String header) {
        this.header = header;
        return this;
    }

    public String header() {
        return header;
    }

    public YamlConfigurationOptions copyDefaults(boolean value) {
        this.copyDefaults = value;
        return this;
    }

    public boolean copyDefaults() {
        return copyDefaults;
    }
}
