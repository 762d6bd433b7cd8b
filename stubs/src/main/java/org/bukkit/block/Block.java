// Stand-in for the Bukkit 1.8.8 API, which no registry serves here.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;

public class Block {

	private final Location location;
	private Material type = Material.AIR;

	public Block(Location location) {
		this.location = location;
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
	}

	public boolean breakNaturally() {
		if (type == Material.AIR) return false;
		// Drops the block's own type, unlike Bukkit, where coal ore yields coal.
		getWorld().dropItemNaturally(location, new ItemStack(type));
		type = Material.AIR;
		return true;
	}
}
