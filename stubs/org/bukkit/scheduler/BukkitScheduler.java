// Stand-in for the Bukkit API's org.bukkit.scheduler.BukkitScheduler: runs tasks on the ticks that the host advances.
package org.bukkit.scheduler;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Level;

public class BukkitScheduler {
	private final Map<BukkitRunnable, Long> tasks = new LinkedHashMap<BukkitRunnable, Long>();
	private long currentTick;

	void schedule(BukkitRunnable task, long delay) {
		tasks.put(task, currentTick + Math.max(1, delay));
	}

	/** A task of a disabled plug-in, or a cancelled one, is dropped instead of run. */
	public void tick() {
		currentTick++;
		for (Map.Entry<BukkitRunnable, Long> entry : new LinkedHashMap<BukkitRunnable, Long>(tasks).entrySet()) {
			BukkitRunnable task = entry.getKey();
			if (task.cancelled || !task.plugin.isEnabled()) {
				tasks.remove(task);
				continue;
			}
			if (entry.getValue() > currentTick)
				continue;
			try {
				if (task.async)
					new Thread(task).start();
				else
					task.run();
			} catch (RuntimeException e) {
				task.plugin.getLogger().log(Level.WARNING, "Task threw an exception", e);
			}
			if (task.cancelled || task.period < 1)
				tasks.remove(task);
			else
				tasks.put(task, currentTick + task.period);
		}
	}
}
