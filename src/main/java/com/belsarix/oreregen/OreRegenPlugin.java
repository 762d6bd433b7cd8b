/*
 * Enables the plugin: makes sure a config file exists, builds the block-break, block-place and
 * inventory-click listeners, registers them and the oreregen command, and exposes the single
 * AdminUI instance.
 */
package com.belsarix.oreregen;

import com.belsarix.oreregen.command.OreRegenCommand;
import com.belsarix.oreregen.event.OreMinedEvent;
import com.belsarix.oreregen.event.PlaceChecker;
import com.belsarix.oreregen.ui.AdminUI;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class OreRegenPlugin extends JavaPlugin {
	
	private OreMinedEvent oreMinedEvent;
	private PlaceChecker placeChecker;
	private AdminUI adminUI;
	
	@Override
	public void onEnable() {
		// Comes first because AdminUI reads the options from config as soon as it is constructed.
		saveDefaultConfig();
		oreMinedEvent = new OreMinedEvent();
		placeChecker = new PlaceChecker();
		adminUI = new AdminUI();
		Bukkit.getPluginManager().registerEvents(oreMinedEvent, this);
		Bukkit.getPluginManager().registerEvents(placeChecker, this);
		Bukkit.getPluginManager().registerEvents(adminUI, this);
		getCommand("oreregen").setExecutor(new OreRegenCommand());
		Bukkit.getLogger().info("[OreRegen] Successfully Enabled!");
	}
	
	public AdminUI getAdminUI() {
		return adminUI;
	}
}
