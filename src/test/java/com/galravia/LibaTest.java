/*
 * Checks that registering metrics under a plugin id returns an object and writes a bStats
 * config.yml holding a serverUuid.
 */
package com.galravia;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.caltevia.Host;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class LibaTest {
    @Test
    void metrics() {
        assertNotNull(Liba.getLiba().registerMetrica(12345));
        // The bStats folder sits in the parent of the plugin's data folder, beside that folder
        // rather than inside it.
        File config = new File(Host.plugin.getDataFolder().getParentFile(), "bStats/config.yml");
        assertTrue(config.isFile());
        assertNotNull(YamlConfiguration.loadConfiguration(config).getString("serverUuid"));
    }
}
