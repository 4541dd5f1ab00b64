// Stand-in written for this project: a world known by its name; not the real Bukkit class.
package org.bukkit;

public class World {
    private final String name;

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
