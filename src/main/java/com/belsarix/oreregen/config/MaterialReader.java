package com.belsarix.oreregen.config;

import org.bukkit.Material;

public class MaterialReader {
	
	/**
	 * COAL_ORE serializes to "coalore", the form stored in the config lists.
	 */
	public String serialize(Material ore) {
		return ore.name().toLowerCase().replace("_", "");
	}
	
	/**
	 * Reverses serialize, e.g. "coalore" to COAL_ORE and "glowingredstoneore" to
	 * GLOWING_REDSTONE_ORE; valueOf throws for names that match no Material.
	 */
	public Material deserialize(String ore) {
		for (Material material : Material.values()) {
			if (serialize(material).equals(ore)) return material;
		}
		return Material.valueOf(ore.toUpperCase().replace("ORE", "_ORE"));
	}

}
