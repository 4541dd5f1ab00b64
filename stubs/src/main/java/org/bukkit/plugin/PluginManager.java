// Stand-in written for this project: loads plugins from plugin.yml and hands events to their listeners; not the real Bukkit PluginManager.
package org.bukkit.plugin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * A class here, while Bukkit's PluginManager is an interface.
 */
public class PluginManager {
    private final Server server;
    private final Map<String, Plugin> plugins = new LinkedHashMap<>();
    private final List<Object[]> handlers = new ArrayList<>();

    public PluginManager(Server server) {
        this.server = server;
    }

    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    // Host's part: a plugin jar, the way a server loads it.
    public Plugin loadPlugin(File jar) throws IOException, ReflectiveOperationException {
        URLClassLoader loader = new URLClassLoader(new URL[]{jar.toURI().toURL()}, getClass().getClassLoader());
        return loadPlugin(loader.findResource("plugin.yml"), loader);
    }

    // Host's part: reads the plugin.yml, creates its main class and gives it its data folder plugins/<name>.
    public Plugin loadPlugin(URL descriptor, ClassLoader loader) throws IOException, ReflectiveOperationException {
        PluginDescriptionFile description;
        try (InputStream stream = descriptor.openStream()) {
            description = new PluginDescriptionFile(stream);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
        plugin.init(server, description, new File(server.getFolder(), "plugins" + File.separator + description.getName()));
        plugins.put(description.getName(), plugin);
        return plugin;
    }

    public void enablePlugin(Plugin plugin) {
        server.getLogger().info("Enabling " + plugin.getName() + " v" + plugin.getDescription().getVersion());
        ((JavaPlugin) plugin).setEnabled(true);
    }

    // Each public method marked @EventHandler with one event parameter.
    public void registerEvents(Listener listener, Plugin plugin) {
        // The plugin argument is ignored, whereas Bukkit's manager refuses to register listeners
        // for a plugin that is not enabled.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                    && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                handlers.add(new Object[]{listener, method});
            }
        }
    }

    public void callEvent(Event event) {
        for (Object[] handler : new ArrayList<>(handlers)) {
            Method method = (Method) handler[1];
            if (method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.invoke(handler[0], event);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    // One failing handler stops the whole dispatch with this exception, whereas
                    // Bukkit logs the error and still calls the remaining handlers.
                    throw new RuntimeException("Could not pass " + event.getClass().getSimpleName() + " to " + handler[0].getClass().getName(), e);
                }
            }
        }
    }
}
