// Stand-in written for this project: who can be sent messages and hold permissions; not the real Bukkit CommandSender.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandSender {
    private final String name;
    private final List<String> messages = new ArrayList<>();
    private final Map<String, Boolean> permissions = new HashMap<>();
    private boolean op;

    public CommandSender(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void sendMessage(String message) {
        messages.add(message);
    }

    public List<String> getMessages() {
        return messages;
    }

    // An unset permission falls back to op.
    public boolean hasPermission(String permission) {
        return permissions.getOrDefault(permission, isOp());
    }

    public void setPermission(String permission, boolean value) {
        permissions.put(permission, value);
    }

    public boolean isOp() {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }
}
