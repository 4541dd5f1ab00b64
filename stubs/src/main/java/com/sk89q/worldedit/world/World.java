// Stand-in written for this project: a WorldEdit world known by its name; not the real WorldEdit class.
package com.sk89q.worldedit.world;

public class World {
    private final String name;

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
