// Stand-in for the Bukkit 1.8.8 API, which no registry serves here.
package org.bukkit;

public enum Material {
	AIR, STONE, INK_SACK, STAINED_GLASS, SKULL_ITEM,
	COAL_ORE, IRON_ORE, GOLD_ORE, DIAMOND_ORE, EMERALD_ORE, LAPIS_ORE, REDSTONE_ORE, GLOWING_REDSTONE_ORE, QUARTZ_ORE
}
