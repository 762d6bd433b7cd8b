// Stand-in for the Bukkit 1.8.8 API, which no registry serves here.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

public class World {

	/** Stand-in: the items dropped in this world, oldest first. */
	public final List<ItemStack> drops = new ArrayList<ItemStack>();
	private final Map<Location, Block> blocks = new HashMap<Location, Block>();
	private final String name;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(int x, int y, int z) {
		Location location = new Location(this, x, y, z);
		Block block = blocks.get(location);
		if (block == null) blocks.put(location, block = new Block(location));
		return block;
	}

	public void dropItemNaturally(Location location, ItemStack item) {
		drops.add(item);
	}
}
