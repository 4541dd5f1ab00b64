// Stand-in written for this project: a plugin as the server sees it (an interface because bStats calls it as one); not the real Bukkit Plugin.
package org.bukkit.plugin;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.Server;

public interface Plugin {
    File getDataFolder();

    Server getServer();

    String getName();

    PluginDescriptionFile getDescription();

    Logger getLogger();

    boolean isEnabled();

    void onEnable();

    void onDisable();
}
