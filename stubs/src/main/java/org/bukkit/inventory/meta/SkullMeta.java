// Stand-in written for this project: a player head's meta with its owner profile; not the real Bukkit SkullMeta.
package org.bukkit.inventory.meta;

import java.util.Objects;

import org.bukkit.profile.PlayerProfile;

public class SkullMeta extends ItemMeta {
    private PlayerProfile ownerProfile;

    public PlayerProfile getOwnerProfile() {
        return ownerProfile;
    }

    public void setOwnerProfile(PlayerProfile ownerProfile) {
        this.ownerProfile = ownerProfile;
    }

    @Override
    public boolean equals(Object other) {
        return super.equals(other) && Objects.equals(ownerProfile, ((SkullMeta) other).ownerProfile);
    }
}
