// Stand-in written for this project: a plain server made on a folder, with players, plugins and events; not the real Bukkit Server.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Logger;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockDropItemEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

/**
 * A plain class in place of Bukkit's Server interface. It makes itself Bukkit's server when built,
 * keeps players by UUID, and sends joins and block breaks through the plugin manager's events.
 */
public class Server {
    private final File folder;
    private final Logger logger = Logger.getLogger("Minecraft");
    private final PluginManager pluginManager = new PluginManager(this);
    /**
     * Runs each task at once on the calling thread and returns a new task, unlike Bukkit, which
     * runs a scheduled task on a later tick.
     */
    private final BukkitScheduler scheduler = (plugin, task) -> {
        task.run();
        return new BukkitTask();
    };
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private final Map<UUID, Player> players = new HashMap<>();
    private final List<Player> onlinePlayers = new ArrayList<>();

    public Server(File folder) {
        this.folder = folder;
        folder.mkdirs();
        Bukkit.setServer(this);
    }

    public File getFolder() {
        return folder;
    }

    public Logger getLogger() {
        return logger;
    }

    public String getName() {
        return "StandIn";
    }

    public String getVersion() {
        return "StandIn (MC: 1.21.4)";
    }

    public String getBukkitVersion() {
        return "1.21.4-R0.1-SNAPSHOT";
    }

    public boolean getOnlineMode() {
        return true;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public List<Player> getOnlinePlayers() {
        return onlinePlayers;
    }

    public Player getPlayer(UUID uuid) {
        Player player = players.get(uuid);
        return player != null && player.isOnline() ? player : null;
    }

    /**
     * Matches only the exact name, case included, unlike Bukkit, which also accepts a
     * case-insensitive prefix.
     */
    public Player getPlayer(String name) {
        for (Player player : onlinePlayers) {
            if (player.getName().equals(name)) return player;
        }
        return null;
    }

    public OfflinePlayer getOfflinePlayer(UUID uuid) {
        Player player = players.get(uuid);
        if (player != null) return player;
        return new OfflinePlayer() {
            public boolean isOnline() {
                return false;
            }

            public UUID getUniqueId() {
                return uuid;
            }
        };
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    // Only `tellraw <player> <json>` is known: the JSON goes to that player; other lines are logged.
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] parts = commandLine.split(" ", 3);
        if (parts[0].equals("tellraw") && parts.length == 3 && getPlayer(parts[1]) != null) {
            getPlayer(parts[1]).sendMessage(parts[2]);
            return true;
        }
        logger.info(sender.getName() + " issued unknown command: " + commandLine);
        return false;
    }

    // Host's part: a player joins (PlayerJoinEvent) and leaves.
    public Player join(String name) {
        Player player = players.computeIfAbsent(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()), uuid -> new Player(name, uuid));
        player.setOnline(true);
        onlinePlayers.add(player);
        pluginManager.callEvent(new PlayerJoinEvent(player));
        return player;
    }

    public void quit(Player player) {
        player.closeInventory();
        player.setOnline(false);
        onlinePlayers.remove(player);
    }

    // Host's part: a player breaks a block; its drops go through BlockDropItemEvent and what is left lies on the ground.
    public List<Item> breakBlock(Player player, Block block, ItemStack... drops) {
        List<Item> items = new ArrayList<>();
        for (ItemStack drop : drops) {
            items.add(new Item(drop, block.getLocation()));
        }
        BlockDropItemEvent event = new BlockDropItemEvent(block, player, items);
        pluginManager.callEvent(event);
        return event.isCancelled() ? new ArrayList<>() : items;
    }
}
