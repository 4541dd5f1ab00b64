/*
 * Tests how FileChecker loads a YAML file against the defaults declared in needle, its typed
 * getters, colour codes and placeholders, writing back and reloading, plus VersionValidator's
 * comparison of the server version. The file is seeded with count, ratio and rewards, so those
 * values win over the defaults. Missing keys are added with their comment lines under the header.
 */
package com.galravia.utils.file;

import com.caltevia.Host;
import com.galravia.utils.coreversion.VersionValidator;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

import static com.galravia.utils.coreversion.VersionValidator.EventTime.AFTER;
import static com.galravia.utils.coreversion.VersionValidator.EventTime.BEFORE;
import static org.junit.jupiter.api.Assertions.*;

class FileCheckerTest {

    /**
     * The extra strings after a default become the comment lines above its key; "name" has two of
     * them.
     */
    static FileChecker checker(File file, String header) {
        return new FileChecker(file.getPath(), header) {
            @Override
            public void needle() {
                addParam("name", "&cRed &zA", "The name", "in colour");
                addParam("count", 1);
                addParam("ratio", 0.5);
                addParam("on", true);
                addParam("lines", List.of("&a1", "%p% 2"));
                addParam("msg", "&bHi %p%");
                addParam("rewards", Map.of());
            }
        };
    }

    @Test
    void config() throws Exception {
        File file = Host.file("test/config.yml");
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), "count: 7\nratio: 2\nrewards:\n  a: '&aA'\n  b:\n  - '&b1'\n");
        FileChecker config = checker(file, "Test header");

        // "&c" becomes "§c", while "&z" is not a colour code and stays as written.
        assertEquals("§cRed &zA", config.getString("name"));
        assertEquals(7, config.getInt("count"));
        // The seeded integer 2 is read back as 2.0.
        assertEquals(2.0, config.getDouble("ratio"));
        assertTrue(config.getBool("on"));
        assertEquals(List.of("§a1", "%p% 2"), config.getParamList("lines"));
        assertEquals(List.of("§cRed &zA"), config.getStringOrList("name"));
        // Colour codes and placeholders are both applied to each line, so "%p% 2" becomes "Bob 2".
        assertEquals(List.of("§a1", "Bob 2"), config.getStringOrList("lines", Map.of("%p%", "Bob")));
        assertEquals("§bHi Bob", config.getFormatted("msg", Map.of("%p%", "Bob")));
        // Colour codes are applied to map values too, including the strings inside a nested list.
        assertEquals(Map.of("a", "§aA", "b", List.of("§b1")), config.getMap("rewards", String.class, Object.class));

        String text = Files.readString(file.toPath());
        // The header is written as a comment on the first line, and the seeded count: 7 survives
        // the rewrite.
        assertTrue(text.startsWith("# Test header\n"));
        assertTrue(text.contains("# The name\n# in colour\nname: "));
        assertTrue(text.contains("count: 7\n"));

        assertTrue(config.setParam("count", 9));
        // setParam returns false for a key that needle never declared.
        assertFalse(config.setParam("missing", 1));
        assertEquals(9, YamlConfiguration.loadConfiguration(file).get("count"));

        YamlConfiguration edited = YamlConfiguration.loadConfiguration(file);
        edited.set("count", 11);
        edited.save(file);
        config.reload();
        assertEquals(11, config.getInt("count"));
        // The outside edit is picked up by reload, and the file keeps its header and comments with
        // only the value changed.
        assertEquals(text.replace("count: 7", "count: 11"), Files.readString(file.toPath()));
    }

    @Test
    void serverVersion() {
        // the stand-in server runs 1.21.4
        assertTrue(VersionValidator.check("1.21.4", BEFORE, Host.plugin));
        // Version parts are compared as numbers: 10 is above 4, so 1.21.10 is later than 1.21.4.
        assertTrue(VersionValidator.check("1.21.10", BEFORE, Host.plugin));
        // BEFORE holds when the server version is at most the given one (an equal version counts),
        // so it fails against 1.20.
        assertFalse(VersionValidator.check("1.20", BEFORE, Host.plugin));
        assertTrue(VersionValidator.check("1.17.2", AFTER, Host.plugin));
        assertFalse(VersionValidator.check("1.21.5", AFTER, Host.plugin));
        // AFTER fails for any version above the server's, 1.21.5 and 2 alike.
        assertFalse(VersionValidator.check("2", AFTER, Host.plugin));
    }
}
