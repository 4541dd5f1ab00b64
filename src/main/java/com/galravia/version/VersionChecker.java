package com.galravia.version;

import com.galravia.Liba;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;

public class VersionChecker {
    String version;
    String newVersion;

    /**
     * Asks the update site for the newest version of the resource: the plain-text answer to site + id.
     *
     * @param id   resource id on the site
     * @param site address that the id is appended to
     */
    public VersionChecker(int id, String site) {
        version = Liba.getPlugin().getDescription().getVersion();
        try (InputStream stream = URI.create(site + id).toURL().openStream()) {
            // trim drops any newline or spaces the site sends around the version text.
            newVersion = new String(stream.readAllBytes(), StandardCharsets.UTF_8).trim();
        } catch (IOException | IllegalArgumentException e) {
            // A malformed address or an unreachable site only logs this; newVersion stays null, so
            // isNeedupdate answers false.
            Liba.getPlugin().getLogger().warning("Can't check for updates: " + e);
        }
    }

    /**
     * Versions are compared as plain text, so any answer other than the running version counts as
     * newer.
     */
    public boolean isNeedupdate() {
        return newVersion != null && !newVersion.equals(version);
    }

    /**
     * @return JSON text for tellraw
     */
    public String getMessage() {
        JsonObject message = new JsonObject();
        message.addProperty("text", "[" + Liba.getPlugin().getName() + "] New version " + newVersion + " is available, you run " + version);
        message.addProperty("color", "yellow");
        return message.toString();
    }
}
