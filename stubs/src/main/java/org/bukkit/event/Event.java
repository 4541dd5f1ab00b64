// Stand-in written for this project: an event that listeners receive and may cancel; not the real Bukkit Event.
package org.bukkit.event;

public class Event {
    /**
     * Every event here can be cancelled; in Bukkit only Cancellable ones.
     */
    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
