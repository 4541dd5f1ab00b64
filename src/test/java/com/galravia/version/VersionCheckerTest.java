/*
 * Tests VersionChecker against a small HTTP server started on the loopback interface for each
 * call. notice registers a checker through Liba and expects an op to get one notice on join while
 * version-notifier is on, and none once it is off. noUpdate covers an equal version, an answer of
 * 404 and a port where nothing answers; in each case no update is reported.
 */
package com.galravia.version;

import com.caltevia.Host;
import com.galravia.Liba;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class VersionCheckerTest {

    // A site on this machine that answers the newest version of resource 42; other resources are unknown.
    static String site(String newest) throws Exception {
        // Port 0 lets the system pick a free port, which is read back when the address is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // VersionChecker appends the id after "resource=", so only id 42 gives this query.
            boolean known = exchange.getRequestURI().getQuery().equals("resource=42");
            byte[] body = newest.getBytes(StandardCharsets.UTF_8);
            // On a 404 the URL stream's openStream throws, so the checker logs a warning and keeps
            // no newer version.
            exchange.sendResponseHeaders(known ? 200 : 404, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/update.php?resource=";
    }

    @Test
    void notice() throws Exception {
        VersionChecker checker = Liba.getLiba().registerVersionChecker(42, site("2.0"));
        assertTrue(checker.isNeedupdate());
        Player admin = Host.join();
        // A player who is not an op gets no notice on join.
        assertTrue(admin.getMessages().isEmpty());

        admin.setOp(true);
        Host.server.quit(admin);
        Host.server.join(admin.getName());
        assertEquals(1, admin.getMessages().size());
        assertTrue(admin.getMessages().get(0).contains("AutoPickup") && admin.getMessages().get(0).contains("2.0"));
        // The one notice names the plugin, the newer version 2.0 and the running version.
        assertTrue(admin.getMessages().get(0).contains("1.0"));

        // With the notifier off, rejoining adds no message; the setting is restored in finally for
        // the other tests.
        Liba.getLiba().getConfig().setParam("version-notifier", false);
        try {
            Host.server.quit(admin);
            Host.server.join(admin.getName());
            assertEquals(1, admin.getMessages().size());
        } finally {
            Liba.getLiba().getConfig().setParam("version-notifier", true);
        }
    }

    @Test
    void noUpdate() throws Exception {
        assertFalse(new VersionChecker(42, site("1.0")).isNeedupdate());
        assertFalse(new VersionChecker(7, site("2.0")).isNeedupdate());
        // Nothing answers on port 1, so the connection fails and isNeedupdate stays false.
        assertFalse(new VersionChecker(42, "http://127.0.0.1:1/").isNeedupdate());
    }
}
