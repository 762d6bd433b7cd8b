/*
 * Marks a location as regenerating and schedules its refill: after regen-time seconds the block
 * becomes a random regen ore and the location leaves the shared map.
 */
package com.belsarix.oreregen.task;

import com.belsarix.oreregen.OreRegenPlugin;
import com.belsarix.oreregen.config.RandomMaterial;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public class RegenerationTask {
	
	private int id = 0;
	public static HashMap<Integer, Location> regenLocations = new HashMap<Integer, Location>();
	private RandomMaterial randomMaterial = new RandomMaterial();
	private OreRegenPlugin plugin = OreRegenPlugin.getPlugin(OreRegenPlugin.class);
	
	public void startRegenTask(final Location location) {
		regenLocations.put(id, location);
		id++;
		// The server runs 20 ticks a second, so regen-time 30 gives a 600-tick delay.
		Bukkit.getScheduler().runTaskLater(plugin, new Runnable() {
			@Override
			public void run() {
				location.getBlock().setType(randomMaterial.getRandomMaterial());
				regenLocations.values().remove(location);
			}
		}, (plugin.getConfig().getInt("regen-time") * 20));
	}
}
