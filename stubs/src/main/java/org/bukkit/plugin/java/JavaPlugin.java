// Stand-in written for this project: the base of a plugin's main class; not the real Bukkit JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
    private Server server;
    private PluginDescriptionFile description;
    private File dataFolder;
    private Logger logger;
    private boolean enabled;

    // Called by the server's PluginManager when it loads the plugin.
    public final void init(Server server, PluginDescriptionFile description, File dataFolder) {
        this.server = server;
        this.description = description;
        this.dataFolder = dataFolder;
        // A plain java.util.logging logger named after the plugin, whereas Bukkit gives a
        // PluginLogger that puts the plugin's name in front of each message.
        this.logger = Logger.getLogger(description.getName());
    }

    @Override
    public File getDataFolder() {
        return dataFolder;
    }

    @Override
    public Server getServer() {
        return server;
    }

    @Override
    public String getName() {
        return description.getName();
    }

    @Override
    public PluginDescriptionFile getDescription() {
        return description;
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        if (this.enabled == enabled) return;
        this.enabled = enabled;
        if (enabled) onEnable();
        else onDisable();
    }

    @Override
    public void onEnable() {
    }

    @Override
    public void onDisable() {
    }
}
