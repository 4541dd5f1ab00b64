/*
 * Bootstraps the library for a host plugin by storing itself and the plugin in static fields,
 * loading dev.yml, setting debug mode from it and registering the inventory and menu listeners.
 * Other classes reach this shared state through getPlugin and getLiba, so a Liba must be
 * constructed before they are used. Version checking and bStats metrics are opt-in through
 * separate register calls.
 */
package com.galravia;

import com.galravia.gui.listeners.InventoryListener;
import com.galravia.menu.listener.MenuListener;
import com.galravia.utils.Debug;
import com.galravia.utils.file.FileChecker;
import com.galravia.version.VersionChecker;
import com.galravia.version.VersionListener;
import org.bstats.bukkit.Metrics;

import java.io.File;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Liba {

    private static Plugin plugin;

    private static Liba liba;

    FileChecker config;

    public Liba(Plugin plugin) {
        liba = this;
        setPlugin(plugin);
        // Declares two defaults, version-notifier true and debug false, each with its description.
        config = new FileChecker(plugin.getDataFolder() + File.separator + "dev.yml") {
            @Override
            public void needle() {
                addParam("version-notifier", true, "If enabled, you will be notified when new versions are available");
                addParam("debug", false, "Need for testing plugin, do not use on production ");
            }
        };
        // Runs before getBool, which reads the checked file.
        config.checkStorage();
        Debug.setDebug(config.getBool("debug"));
        getPlugin().getServer().getPluginManager().registerEvents(new InventoryListener(), plugin);
        getPlugin().getServer().getPluginManager().registerEvents(new MenuListener(), plugin);
    }

    public static Plugin getPlugin() {
        return plugin;
    }

    public static void setPlugin(Plugin plugin) {
        Liba.plugin = plugin;
    }

    public static Liba getLiba() {
        return liba;
    }


    public VersionChecker registerVersionChecker(int id, String site) {
        VersionChecker checker = new VersionChecker(id, site);
        plugin.getServer().getPluginManager().registerEvents(new VersionListener(checker), plugin);
       return checker;
    }

    /**
     * Casts the plugin to JavaPlugin, so a host that is not a JavaPlugin makes this throw
     * ClassCastException.
     */
    public Metrics registerMetrica(int serverid) {
        return new Metrics((JavaPlugin) plugin, serverid);
    }

    public void onDisable(){

    }

    public FileChecker getConfig() {
        return config;
    }
}
