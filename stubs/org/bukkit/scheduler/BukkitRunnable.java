// Stand-in for the Bukkit API's org.bukkit.scheduler.BukkitRunnable: a task run on server ticks.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
	Plugin plugin;
	long period;
	boolean async;
	boolean cancelled;

	public void runTaskLater(Plugin plugin, long delay) {
		schedule(plugin, delay, -1);
	}

	/** Each run on a thread of its own. */
	public void runTaskTimerAsynchronously(Plugin plugin, long delay, long period) {
		async = true;
		schedule(plugin, delay, period);
	}

	/** A period below one runs the task once. */
	private void schedule(Plugin plugin, long delay, long period) {
		this.plugin = plugin;
		this.period = period;
		Bukkit.getScheduler().schedule(this, delay);
	}

	public void cancel() {
		cancelled = true;
	}
}
