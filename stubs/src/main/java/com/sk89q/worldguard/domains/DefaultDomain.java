// Stand-in written for this project: a set of players of a region; not the real WorldGuard class.
package com.sk89q.worldguard.domains;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class DefaultDomain {
    private final Set<UUID> players = new HashSet<>();

    public void addPlayer(UUID player) {
        players.add(player);
    }

    public boolean contains(UUID player) {
        return players.contains(player);
    }
}
