// Stand-in for the Minecraft server: runs the delayed tasks as ticks pass.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private final Map<Runnable, Long> tasks = new LinkedHashMap<Runnable, Long>();
	private long currentTick;

	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		tasks.put(task, currentTick + delay);
		// This returns the task count, not a unique task id as Bukkit does, so ids can repeat.
		return tasks.size();
	}

	public void tick(long ticks) {
		for (long end = currentTick + ticks; currentTick < end;) {
			currentTick++;
			for (Map.Entry<Runnable, Long> task : new ArrayList<Map.Entry<Runnable, Long>>(tasks.entrySet())) {
				if (task.getValue() <= currentTick) {
					tasks.remove(task.getKey());
					task.getKey().run();
				}
			}
		}
	}
}
