/*
 * Plugin entry point: on enable it stores itself, creates a Liba bound to this plugin, and
 * registers the pickup event listener.
 */
package com.caltevia;

import com.galravia.Liba;
import com.caltevia.events.PickupEvents;

import org.bukkit.plugin.java.JavaPlugin;

public final class AutoPickup extends JavaPlugin {
    Liba liba;
    AutoPickup autoPickup;
    @Override
    public void onEnable() {
        autoPickup = this;
        liba = new Liba(this);

        getServer().getPluginManager().registerEvents(new PickupEvents(), this);

    }

    @Override
    public void onDisable() {
    }
}
