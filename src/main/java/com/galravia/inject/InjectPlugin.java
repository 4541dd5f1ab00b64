/*
 * Looks up another plugin by name when constructed, first requiring an optional class to be
 * loadable, and records whether the plugin was found; func runs the given code only when it was.
 */
package com.galravia.inject;

import com.galravia.Liba;

import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class InjectPlugin
{
    boolean isInjected;
    Plugin plugin;
    public InjectPlugin(String pluginName , String classpath )
    {
        try
        {
            if(classpath != null)
            {
                // If this class cannot be loaded, the exception skips the lookup and isInjected
                // stays false.
                Class.forName(classpath);
            }
            Plugin pl = Liba.getPlugin().getServer().getPluginManager().getPlugin(pluginName);
            if(pl != null)
            {
                plugin = pl;
                // The log line and the flag are set only when the plugin manager returns a plugin.
                Bukkit.getLogger().log(Level.INFO,"[" + Liba.getPlugin().getName() + "] Plugin " + pluginName + " injected");
                isInjected = true;
            }
        }catch (ClassNotFoundException e){ }
    }

    public boolean isInjected() {
        return isInjected;
    }

    public void func(Runnable runnable)
    {
        if(isInjected) runnable.run();
    }

    public Plugin getPlugin() {
        return plugin;
    }
}
