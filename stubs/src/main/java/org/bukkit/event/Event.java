// Stand-in for the Bukkit 1.8.8 API, which no registry serves here.
package org.bukkit.event;

/** The three events the plug-in handles can all be cancelled. */
public abstract class Event {

	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
