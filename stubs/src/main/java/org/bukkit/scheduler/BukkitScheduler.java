// Stand-in for the Bukkit 1.8.8 API, which no registry serves here.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.plugin.Plugin;

/** Time passes only when the host calls tick. */
public class BukkitScheduler {

	private final TreeMap<Long, List<Runnable>> tasks = new TreeMap<Long, List<Runnable>>();
	private long currentTick;

	public void runTaskLater(Plugin plugin, Runnable task, long delay) {
		long due = currentTick + Math.max(1, delay);
		if (!tasks.containsKey(due)) tasks.put(due, new ArrayList<Runnable>());
		tasks.get(due).add(task);
	}

	/** Stand-in for the host: lets that many ticks pass, running each task once it is due. */
	public void tick(long ticks) {
		long end = currentTick + ticks;
		while (!tasks.isEmpty() && tasks.firstKey() <= end) {
			Map.Entry<Long, List<Runnable>> due = tasks.pollFirstEntry();
			currentTick = due.getKey();
			for (Runnable task : due.getValue()) task.run();
		}
		currentTick = end;
	}
}
