/*
 * Decides on each block break whether the block regenerates, rereading the config every time. A
 * break passes only in a listed world, on a listed ore whose material name contains ORE, and past
 * the creative, placed-block and waiting-block checks. The ore is then broken for its drops,
 * swapped for the change-to block and handed to RegenerationTask. PlaceChecker and
 * RegenerationTask supply the static location sets behind the last two checks.
 */
package com.belsarix.oreregen.event;

import com.belsarix.oreregen.OreRegenPlugin;
import com.belsarix.oreregen.config.MaterialReader;
import com.belsarix.oreregen.task.RegenerationTask;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class OreMinedEvent implements Listener {
	
	private MaterialReader materialReader = new MaterialReader();
	private RegenerationTask regenerationTask = new RegenerationTask();
	private OreRegenPlugin plugin = OreRegenPlugin.getPlugin(OreRegenPlugin.class);
	
	@EventHandler
	public void onOreMined(BlockBreakEvent event) {
		if (event.isCancelled()) return;
		boolean inWorld = false;
		boolean regenOre = false;
		boolean allowedCreative = plugin.getConfig().getBoolean("options.creative");
		boolean allowedPlaced = plugin.getConfig().getBoolean("options.place-regen");
		boolean allowedBreakRegen = plugin.getConfig().getBoolean("options.break-regen");
		boolean allowGamemode = true;
		boolean allowPlaced = true;
		boolean allowBreakRegen = true;
		if (!allowedCreative) {
			if (event.getPlayer().getGameMode().equals(GameMode.CREATIVE)) {
				allowGamemode = false;
			}
		}
		if (!allowedPlaced) {
			if (PlaceChecker.placedLocations.contains(event.getBlock().getLocation())) {
				allowPlaced = false;
			}
		}
		if (!allowedBreakRegen) {
			// A location stays in regenLocations until its task fires, so this catches the
			// change-to block during the wait.
			if (RegenerationTask.regenLocations.values().contains(event.getBlock().getLocation())) {
				allowBreakRegen = false;
			}
		}
		// World names match ignoring case; ores must match the serialized form, e.g. COAL_ORE as
		// coalore.
		for (String world : plugin.getConfig().getStringList("worlds")) {
			if (event.getBlock().getWorld().getName().equalsIgnoreCase(world)) inWorld = true;
		}
		for (String ore : plugin.getConfig().getStringList("ores")) {
			if (ore.equals(materialReader.serialize(event.getBlock().getType()))) regenOre = true;
		}
		if (inWorld && regenOre && allowGamemode && allowPlaced && allowBreakRegen) {
			if (event.getBlock().getType().name().contains("ORE")) {
				event.setCancelled(true);
				// breakNaturally drops the items; the same block is then set to change-to, and an
				// unknown name there makes Material.valueOf throw.
				event.getBlock().breakNaturally();
				event.getBlock().setType(Material.valueOf(plugin.getConfig().getString("change-to").toUpperCase()));
				regenerationTask.startRegenTask(event.getBlock().getLocation());
			}
		}
		// Applies whatever the world and ore checks gave.
		if (!allowBreakRegen) {
			event.setCancelled(true);
			event.getPlayer().sendMessage(ChatColor.RED + "You cannot break a regenerating block!");
		}
	}

}
