/*
 * Records, in memory only, the location of each placed block whose material name contains ORE, so
 * OreMinedEvent can refuse to regenerate player-placed ores.
 */
package com.belsarix.oreregen.event;

import java.util.ArrayList;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class PlaceChecker implements Listener {
	
	public static ArrayList<Location> placedLocations = new ArrayList<Location>();
	
	@EventHandler
	public void onPlace(BlockPlaceEvent event) {
		if (event.getBlock().getType().name().contains("ORE")) {
			placedLocations.add(event.getBlock().getLocation());
		}
	}

}
