// Stand-in for the Bukkit API's org.bukkit.event.Event, with the cancelled state of the events that can be cancelled.
package org.bukkit.event;

public abstract class Event {
	private boolean cancelled;

	/**
	 * Every event can be cancelled in this stub; in Bukkit only Cancellable events can.
	 */
	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
