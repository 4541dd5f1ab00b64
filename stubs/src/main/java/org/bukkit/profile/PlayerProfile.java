// Stand-in written for this project: a player's id with skin textures; not the real Bukkit PlayerProfile.
package org.bukkit.profile;

import java.util.UUID;

public class PlayerProfile {
    private final UUID uniqueId;
    private PlayerTextures textures = new PlayerTextures();

    public PlayerProfile(UUID uniqueId) {
        this.uniqueId = uniqueId;
    }

    // A copy: changes count once given back with setTextures.
    public PlayerTextures getTextures() {
        PlayerTextures copy = new PlayerTextures();
        copy.setSkin(textures.getSkin());
        return copy;
    }

    public void setTextures(PlayerTextures textures) {
        this.textures = textures;
    }
}
