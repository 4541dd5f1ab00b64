// Stand-in written for this project: the host's part of the start. It makes the stand-in server on a fresh folder,
// loads a plugin jar from its plugin.yml and enables it, lets a player join and break blocks, and prints what happened.
// Arguments: the plugin jar, the server folder.
package org.bukkit;

import java.io.File;
import java.nio.file.Files;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import org.bukkit.block.Block;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

/**
 * Deletes the old folder tree deepest path first, so each directory is empty when it is removed.
 * Before the third break every empty slot gets a diamond sword, and print leaves swords out. The
 * run ends by printing dev.yml from the plugin's data folder.
 */
public class Start {
    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] [%3$s] %5$s%n");
        File folder = new File(args[1]);
        if (folder.exists()) {
            try (Stream<java.nio.file.Path> paths = Files.walk(folder.toPath())) {
                paths.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
            }
        }
        Server server = new Server(folder);
        Plugin plugin = server.getPluginManager().loadPlugin(new File(args[0]));
        server.getPluginManager().enablePlugin(plugin);
        System.out.println("Enabled: " + plugin.getName() + " " + plugin.getDescription().getVersion() + " " + plugin.isEnabled());

        Player player = server.join("Steve");
        World world = new World("world");
        print(player, server.breakBlock(player, new Block(new Location(world, 0, 64, 0), Material.STONE), new ItemStack(Material.COBBLESTONE)));
        print(player, server.breakBlock(player, new Block(new Location(world, 1, 64, 0), Material.DIAMOND_BLOCK), new ItemStack(Material.DIAMOND, 9)));
        for (int slot = 0; slot < player.getInventory().getSize(); slot++) {
            if (player.getInventory().getItem(slot) == null) player.getInventory().setItem(slot, new ItemStack(Material.DIAMOND_SWORD));
        }
        System.out.println("The inventory is now full of swords.");
        print(player, server.breakBlock(player, new Block(new Location(world, 2, 64, 0), Material.DIRT), new ItemStack(Material.DIRT, 2)));

        File devFile = new File(plugin.getDataFolder(), "dev.yml");
        System.out.println(devFile + ":");
        System.out.print(Files.readString(devFile.toPath()));
    }

    private static void print(Player player, List<Item> ground) {
        StringBuilder inventory = new StringBuilder();
        for (int slot = 0; slot < player.getInventory().getSize(); slot++) {
            ItemStack item = player.getInventory().getItem(slot);
            if (item != null && item.getType() != Material.DIAMOND_SWORD) inventory.append(" [").append(item).append("]");
        }
        System.out.println("Inventory of " + player.getName() + ":" + inventory);
        System.out.println("On the ground: " + ground);
    }
}
