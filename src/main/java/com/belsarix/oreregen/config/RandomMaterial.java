/*
 * Picks a uniformly random regenores entry and deserializes it, so with [coalore, coalore,
 * ironore] coal ore comes up two times in three.
 */
package com.belsarix.oreregen.config;

import com.belsarix.oreregen.OreRegenPlugin;

import java.util.Random;

import org.bukkit.Material;

public class RandomMaterial {
	
	private MaterialReader materialReader = new MaterialReader();
	private OreRegenPlugin plugin = OreRegenPlugin.getPlugin(OreRegenPlugin.class);
	
	public Material getRandomMaterial() {
		Random random = new Random();
		int length = plugin.getConfig().getStringList("regenores").size();
		// An empty regenores list makes nextInt(0) throw IllegalArgumentException.
		int res = random.nextInt(length);
		return materialReader.deserialize(plugin.getConfig().getStringList("regenores").get(res));
	}

}
