// Stand-in written for this project: the server console; not the real Bukkit ConsoleCommandSender.
package org.bukkit.command;

import org.bukkit.Bukkit;

public class ConsoleCommandSender extends CommandSender {
    public ConsoleCommandSender() {
        super("CONSOLE");
        setOp(true);
    }

    @Override
    public void sendMessage(String message) {
        Bukkit.getLogger().info(message);
    }
}
