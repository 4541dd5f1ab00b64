/*
 * Tests InjectPlugin's lookup of a plugin by name on the Host server, with an optional main class
 * name. A found plugin is reported as injected, is returned by getPlugin, and lets func run its
 * task once. An unknown name, or a name paired with a class that does not exist, is reported as
 * not injected, and func then does not run the task.
 */
package com.galravia.inject;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.caltevia.Host;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

class InjectPluginTest {
    @Test
    void inject() {
        // With a null class name the plugin is matched by name alone.
        InjectPlugin inject = new InjectPlugin(Host.plugin.getName(), null);
        assertTrue(inject.isInjected());
        assertSame(Host.plugin, inject.getPlugin());
        AtomicInteger runs = new AtomicInteger();
        inject.func(runs::incrementAndGet);
        assertEquals(1, runs.get());
    }

    @Test
    void notInjected() {
        assertTrue(new InjectPlugin(Host.plugin.getName(), "com.caltevia.AutoPickup").isInjected());
        assertFalse(new InjectPlugin("AutoPickup", "com.caltevia.Missing").isInjected());
        InjectPlugin unknown = new InjectPlugin("NoSuchPlugin", null);
        assertFalse(unknown.isInjected());
        // The task throws, so the test fails if func runs it for a plugin that was not found.
        unknown.func(() -> {
            throw new AssertionError("ran");
        });
    }
}
