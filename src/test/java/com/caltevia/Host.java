package com.caltevia;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

// One stand-in server for all tests, with AutoPickup loaded from its plugin.yml and enabled, as a server does.
public final class Host {
    public static final Server server;
    public static final Plugin plugin;
    /**
     * This counts joins across all tests, so every joined player gets a new name.
     */
    static int players;

    static {
        try {
            // A fresh temporary directory keeps data files from earlier runs out of the tests.
            server = new Server(Files.createTempDirectory("autopickup-server").toFile());
            plugin = server.getPluginManager().loadPlugin(Host.class.getResource("/plugin.yml"), Host.class.getClassLoader());
            server.getPluginManager().enablePlugin(plugin);
        } catch (Exception e) {
            // If setup fails, every later use of Host fails with this error, which carries the
            // cause.
            throw new ExceptionInInitializerError(e);
        }
    }

    public static File file(String name) {
        return new File(plugin.getDataFolder(), name);
    }

    // A new player joins.
    public static Player join() {
        // Names run player1, player2 and so on.
        return server.join("player" + ++players);
    }
}
