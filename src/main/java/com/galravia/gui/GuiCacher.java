/*
 * Keeps, per player, a static list of opened menus holding at most one instance per menu class.
 * openGui caches a menu only if none of its class is stored, yet always opens the given one;
 * update swaps the cached entry of that class for the given instance, keyed by the menu's owner.
 */
package com.galravia.gui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.entity.Player;

public class GuiCacher {

    private static final HashMap<Player, List<Gui>> playerGuiMap = new HashMap<>();

    public static void openGui(Player player, Gui gui) {
        List<Gui> guiList = playerGuiMap.computeIfAbsent(player, p -> new ArrayList<>());
        if (guiList.stream().noneMatch(g -> g.getClass().equals(gui.getClass())))
            guiList.add(gui);
        gui.open(player);
    }

    public static void update(Gui gui) {
        getPlayerGuis(gui.getOwner()).replaceAll(g -> g.getClass().equals(gui.getClass()) ? gui : g);
    }

    public static List<Gui> getPlayerGuis(Player player) {
        // Unknown players get a new detached list, so changes to it are not kept.
        return playerGuiMap.getOrDefault(player, new ArrayList<>());
    }

    public static void removePlayer(Player player) {
        playerGuiMap.remove(player);
    }

    public static void clear() {
        playerGuiMap.clear();
    }

}
