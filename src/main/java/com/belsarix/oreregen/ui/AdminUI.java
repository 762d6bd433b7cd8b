/*
 * Drives an in-game settings menu of four chest inventories: a selection page leading to pages for
 * the ores list, the regenores list and three boolean options. Each page is one Inventory shared
 * by every viewer and rebuilt in place by its setItems method before opening and after each
 * change. onClick recognises a page by its title, cancels the click, matches the clicked item by
 * display name or lore, edits the config, saves it and redraws the page. The option flags are
 * cached in fields and only written back to config, never reread.
 */
package com.belsarix.oreregen.ui;

import com.belsarix.oreregen.OreRegenPlugin;
import com.belsarix.oreregen.config.MaterialReader;
import com.belsarix.oreregen.util.ItemBuilder;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class AdminUI implements Listener {
	
	/**
	 * Each page has 27 slots, three rows of nine; onClick tells pages apart only by these titles,
	 * so two pages must not share one.
	 */
	private Inventory selection = Bukkit.createInventory(null, 27, ChatColor.RED + "Settings");
	private Inventory ores = Bukkit.createInventory(null, 27, ChatColor.RED + "Settings - Ores");
	private Inventory regenores = Bukkit.createInventory(null, 27, ChatColor.RED + "Settings - Regen Ores");
	private Inventory options = Bukkit.createInventory(null, 27, ChatColor.RED + "Settings - Options");
	private MaterialReader materialReader = new MaterialReader();
	private OreRegenPlugin plugin = OreRegenPlugin.getPlugin(OreRegenPlugin.class);
	/**
	 * Read once when AdminUI is built; after that onClick flips them and writes them back, so a
	 * config edit made elsewhere while the server runs is not seen here.
	 */
	boolean allowedCreative = plugin.getConfig().getBoolean("options.creative");
	boolean allowedPlaced = plugin.getConfig().getBoolean("options.place-regen");
	boolean allowedBreakRegen = plugin.getConfig().getBoolean("options.break-regen");
	
	/**
	 * Fills slots 11, 13 and 15 of the middle row; onClick matches their names as ChatColor.GREEN
	 * text, so the &a prefix has to produce that colour.
	 */
	public void setItemsSelection() {
		selection.clear();
		
		selection.setItem(11, new ItemBuilder(Material.INK_SACK, 10)
			.name("&aOres")
			.lore("&7Edit the blocks that", "&7OreRegen activates on.")
			.build());
		selection.setItem(13, new ItemBuilder(Material.INK_SACK, 10)
			.name("&aRegen Ores")
			.lore("&7Edit the blocks that", "&7may possibly regen.")
			.build());
		selection.setItem(15, new ItemBuilder(Material.INK_SACK, 10)
			.name("&aOptions")
			.lore("&7Edit the general options")
			.build());
	}
	
	/**
	 * Fixed layout: slot 0 help, 9 divider, 18 back, 26 add button. The other slots hold one icon
	 * per ores entry in order, slots 9 and 18 skipped.
	 */
	public void setItemsOres() {
		// Clearing first lets the fill loops below treat every empty slot as unfilled.
		ores.clear();
		ores.setItem(0, new ItemBuilder(Skull.Question.getGameProfile())
			.name("&aOres")
			.lore("&7Click the &a'Add ore' &7button", 
				"&7at the bottom of the page", 
				"&7to add ores that will regen.")
			.build());
		ores.setItem(9, new ItemBuilder(Material.STAINED_GLASS, 14)
			.name(" ")
			.build());
		ores.setItem(18, new ItemBuilder(Skull.ArrowLeft.getGameProfile())
			.name("&cBack")
			.lore("&7Return to the previous page")
			.build());
		
		int size = plugin.getConfig().getStringList("ores").size();
		// No more than 23 entries are shown, slot 25 being the last one before the add button.
		if (size > 23) size = 23;
		// The passes below may overlap; each writes a slot only while it is empty, so an entry is
		// never written twice and the help, divider and back slots at 0, 9 and 18 are never
		// overwritten.
		if (size >= 8) {
			for (int i = 1; i <= 8; i++) {
				if (ores.getItem(i) == null || ores.getItem(i).getType() == Material.AIR) {
					String name = plugin.getConfig().getStringList("ores").get(i - 1);
					// Icons use the deserialized material so that removal in onClick can serialize
					// item.getType() back to the same string, and the Click to remove lore is what
					// onClick looks for.
					ores.setItem(i, new ItemBuilder(materialReader.deserialize(name))
						.name("&a" + name.toUpperCase() + " will regen")
						.lore("&cClick to remove")
						.build());
				}
			}
		}
		if (size >= 17) {
			for (int i = 10; i <= 17; i++) {
				if (ores.getItem(i) == null || ores.getItem(i).getType() == Material.AIR) {
					// In the second row the index drops by two, skipping the help and divider
					// slots: slot 10 shows entry 8, slot 17 entry 15.
					String name = plugin.getConfig().getStringList("ores").get(i - 2);
					ores.setItem(i, new ItemBuilder(materialReader.deserialize(name))
						.name("&a" + name.toUpperCase() + " will regen")
						.lore("&cClick to remove")
						.build());
				}
			}
		}
		if (size == 19) {
			for (int i = 19; i <= size + 2; i++) {
				if (ores.getItem(i) == null || ores.getItem(i).getType() == Material.AIR) {
					// Third-row slots shift by three, so slots 19 to 21 show entries 16 to 18.
					String name = plugin.getConfig().getStringList("ores").get(i - 3);
					ores.setItem(i, new ItemBuilder(materialReader.deserialize(name))
						.name("&a" + name.toUpperCase() + " will regen")
						.lore("&cClick to remove")
						.build());
				}
			}
		} else {
			// General pass: the bound adds one slot per divider crossed and index i - 1 - i / 9
			// undoes that shift. With 10 entries the bound is 10 + 9 / 8 = 11, slots 1 to 8 take
			// entries 0 to 7, slot 9 is skipped as filled, and slots 10 and 11 take entries 8 and
			// 9; with 0 entries the bound is 0 + (-1) / 8 = 0 and nothing is drawn.
			for (int i = 1; i <= size + (size - 1) / 8; i++) {
				if (ores.getItem(i) == null || ores.getItem(i).getType() == Material.AIR) {
					String name = plugin.getConfig().getStringList("ores").get(i - 1 - i / 9);
					ores.setItem(i, new ItemBuilder(materialReader.deserialize(name))
						.name("&a" + name.toUpperCase() + " will regen")
						.lore("&cClick to remove")
						.build());
				}
			}
		}
		
		// The loops never reach slot 26 because size is capped at 23, whose bound is 23 + 22 / 8 =
		// 25.
		ores.setItem(26, new ItemBuilder(Material.STONE)
				.name("&aAdd ore")
				.build());
	}
	
	/**
	 * Same layout and slot arithmetic as setItemsOres, reading regenores instead; duplicate
	 * entries each get their own icon.
	 */
	public void setItemsRegenOres() {
		regenores.clear();
		regenores.setItem(0, new ItemBuilder(Skull.Question.getGameProfile())
			.name("&aRegen Ores")
			.lore("&7Click the &a'Add ore' &7button", 
					"&7at the bottom of the page", 
					"&7to add ores that blocks", "&7will regen into.")
			.build());
		regenores.setItem(9, new ItemBuilder(Material.STAINED_GLASS, 14)
			.name(" ")
			.build());
		regenores.setItem(18, new ItemBuilder(Skull.ArrowLeft.getGameProfile())
			.name("&cBack")
			.lore("&7Return to the previous page")
			.build());
		
		int size = plugin.getConfig().getStringList("regenores").size();
		if (size > 23) size = 23;
		if (size >= 8) {
			for (int i = 1; i <= 8; i++) {
				if (regenores.getItem(i) == null || regenores.getItem(i).getType() == Material.AIR) {
					String name = plugin.getConfig().getStringList("regenores").get(i - 1);
					regenores.setItem(i, new ItemBuilder(materialReader.deserialize(name))
						.name("&a" + name.toUpperCase() + " is a regen ore")
						.lore("&cClick to remove")
						.build());
				}
			}
		}
		if (size >= 17) {
			for (int i = 10; i <= 17; i++) {
				if (regenores.getItem(i) == null || regenores.getItem(i).getType() == Material.AIR) {
					String name = plugin.getConfig().getStringList("regenores").get(i - 2);
					regenores.setItem(i, new ItemBuilder(materialReader.deserialize(name))
						.name("&a" + name.toUpperCase() + " is a regen ore")
						.lore("&cClick to remove")
						.build());
				}
			}
		}
		if (size == 19) {
			for (int i = 19; i <= size + 2; i++) {
				if (regenores.getItem(i) == null || regenores.getItem(i).getType() == Material.AIR) {
					String name = plugin.getConfig().getStringList("regenores").get(i - 3);
					regenores.setItem(i, new ItemBuilder(materialReader.deserialize(name))
						.name("&a" + name.toUpperCase() + " is a regen ore")
						.lore("&cClick to remove")
						.build());
				}
			}
		} else {
			for (int i = 1; i <= size + (size - 1) / 8; i++) {
				if (regenores.getItem(i) == null || regenores.getItem(i).getType() == Material.AIR) {
					String name = plugin.getConfig().getStringList("regenores").get(i - 1 - i / 9);
					regenores.setItem(i, new ItemBuilder(materialReader.deserialize(name))
						.name("&a" + name.toUpperCase() + " is a regen ore")
						.lore("&cClick to remove")
						.build());
				}
			}
		}
		
		regenores.setItem(26, new ItemBuilder(Material.STONE)
				.name("&aAdd ore")
				.build());
	}
	
	/**
	 * Slots 11, 13 and 15 show the cached option fields, not the config, as ink sacks with data
	 * value 10 when on and 1 when off; onClick finds them by the name prefixes before the colon.
	 */
	public void setItemsOptions() {
		options.clear();

		options.setItem(0, new ItemBuilder(Skull.Question.getGameProfile())
			.name("&aOptions")
			.lore("&7Click to toggle", "&7options &aon &7and &coff&7.")
			.build());
		options.setItem(9, new ItemBuilder(Material.STAINED_GLASS, 14)
			.name(" ")
			.build());
		options.setItem(18, new ItemBuilder(Skull.ArrowLeft.getGameProfile())
			.name("&cBack")
			.lore("&7Return to the previous page")
			.build());
		// Creative Mode
		options.setItem(11, new ItemBuilder(Material.INK_SACK, (allowedCreative ? 10 : 1))
			.name("&aCreative mode: " + (allowedCreative ? "&a" : "&c") + allowedCreative)
			.lore("&7Will ores regen in creative mode")
			.build());
		// Placed blocks regen
		options.setItem(13, new ItemBuilder(Material.INK_SACK, (allowedPlaced ? 10 : 1))
			.name("&aPlaced blocks regen: " + (allowedPlaced ? "&a" : "&c") + allowedPlaced)
			.lore("&7Should placed blocks be regenerated")
			.build());
		// Players break change-to blocks
		options.setItem(15, new ItemBuilder(Material.INK_SACK, (allowedBreakRegen ? 10 : 1))
			.name("&aBreak regen blocks: " + (allowedBreakRegen ? "&a" : "&c") + allowedBreakRegen)
			.lore("&7Should players be allowed to break the", "&7change-to block, keep in mind,", "&7a new ore will spawn regardless")
			.build());
	}
	
	/**
	 * Every open method rebuilds its page first, so the viewer sees the current config.
	 */
	public void openInventorySelection(Player player) {
		setItemsSelection();
		player.openInventory(selection);
	}
	
	public void openInventoryOres(Player player) {
		setItemsOres();
		player.openInventory(ores);
	}
	
	public void openInventoryRegenOres(Player player) {
		setItemsRegenOres();
		player.openInventory(regenores);
	}
	
	public void openInventoryOptions(Player player) {
		setItemsOptions();
		player.openInventory(options);
	}
	
	/**
	 * Any exception here is swallowed, so a click on an empty slot or on an item with no name or
	 * lore, which throws on a null item, meta, name or lore, just does nothing further.
	 */
	@EventHandler
	public void onClick(InventoryClickEvent event) {
		try {
			// Assumes the clicker is a Player; any other HumanEntity fails the cast and is
			// absorbed by the catch.
			Player player = (Player) event.getWhoClicked();
			ItemStack item = event.getCurrentItem();
			
			if (event.getInventory().getTitle().equals(selection.getTitle())) {
				// Cancelling first means no item can be moved out of or into any menu page,
				// whatever the click.
				event.setCancelled(true);
				if (item.getItemMeta().getDisplayName().equals(ChatColor.GREEN + "Ores")) openInventoryOres(player);
				if (item.getItemMeta().getDisplayName().equals(ChatColor.GREEN + "Regen Ores")) openInventoryRegenOres(player);
				if (item.getItemMeta().getDisplayName().equals(ChatColor.GREEN + "Options")) openInventoryOptions(player);
			}
			if (event.getInventory().getTitle().equals(ores.getTitle())) {
				event.setCancelled(true);
				if (item.getItemMeta().getDisplayName().equals(ChatColor.RED + "Back")) openInventorySelection(player);
				if (item.getItemMeta().getDisplayName().equals(ChatColor.GREEN + "Add ore")) {
					// Only the held item's material name is checked for ORE, and adding is refused
					// when its serialized name is already in ores, so this button never adds a
					// duplicate.
					if (!player.getItemInHand().getType().name().contains("ORE")) {
						player.closeInventory();
						player.sendMessage(ChatColor.RED + "The item in your hand must be an ore!");
						return;
					} else if (plugin.getConfig().getStringList("ores").contains(materialReader.serialize(player.getItemInHand().getType()))) {
						player.closeInventory();
						player.sendMessage(ChatColor.RED + materialReader.serialize(player.getItemInHand().getType()) + " is already being regenerated!");
						return;
					}
					// The config list is copied, extended and written back with set; saveConfig
					// then writes the file, and setItemsOres redraws the shared page so the open
					// view shows the new icon.
					ArrayList<String> ores = new ArrayList<String>();
					for (String entry : plugin.getConfig().getStringList("ores")) {
						ores.add(entry);
					}
					ores.add(materialReader.serialize(player.getItemInHand().getType()));
					plugin.getConfig().set("ores", ores);
					plugin.saveConfig();
					setItemsOres();
					player.sendMessage(ChatColor.GREEN + "You have added " + materialReader.serialize(player.getItemInHand().getType()));
				}
				// Identified by lore rather than name because each remove icon carries its own
				// name.
				if (item.getItemMeta().getLore().contains(ChatColor.RED + "Click to remove")) {
					ArrayList<String> ores = new ArrayList<String>();
					for (String entry : plugin.getConfig().getStringList("ores")) {
						ores.add(entry);
					}
					ores.remove(materialReader.serialize(item.getType()));
					player.sendMessage(ChatColor.RED + "You have removed " + materialReader.serialize(item.getType()));
					plugin.getConfig().set("ores", ores);
					plugin.saveConfig();
					setItemsOres();
				}
			}
			if (event.getInventory().getTitle().equals(regenores.getTitle())) {
				event.setCancelled(true);
				if (item.getItemMeta().getDisplayName().equals(ChatColor.RED + "Back")) openInventorySelection(player);
				if (item.getItemMeta().getDisplayName().equals(ChatColor.GREEN + "Add ore")) {
					// Unlike the ores page there is no duplicate check: each extra copy raises
					// that ore's chance in RandomMaterial.
					if (!player.getItemInHand().getType().name().contains("ORE")) {
						player.closeInventory();
						player.sendMessage(ChatColor.RED + "The item in your hand must be an ore!");
						return;
					}
					ArrayList<String> regenOres = new ArrayList<String>();
					for (String entry : plugin.getConfig().getStringList("regenores")) {
						regenOres.add(entry);
					}
					regenOres.add(materialReader.serialize(player.getItemInHand().getType()));
					// Tested against the config before the new list is saved, so it tells whether
					// the ore was already present.
					if (plugin.getConfig().getStringList("regenores").contains(materialReader.serialize(player.getItemInHand().getType()))) {
						player.sendMessage(ChatColor.GREEN + "You have added " + materialReader.serialize(player.getItemInHand().getType()) + " (Adding an ore more than once increases the chance of regen)");
					} else {
						player.sendMessage(ChatColor.GREEN + "You have added " + materialReader.serialize(player.getItemInHand().getType()));
					}
					plugin.getConfig().set("regenores", regenOres);
					plugin.saveConfig();
					setItemsRegenOres();
				}
				if (item.getItemMeta().getLore().contains(ChatColor.RED + "Click to remove")) {
					ArrayList<String> regenOres = new ArrayList<String>();
					for (String entry : plugin.getConfig().getStringList("regenores")) {
						regenOres.add(entry);
					}
					// remove(Object) drops only the first equal string, so one click lowers a
					// duplicated ore's weight by a single copy: [coalore, coalore] becomes
					// [coalore].
					regenOres.remove(materialReader.serialize(item.getType()));
					player.sendMessage(ChatColor.RED + "You have removed " + materialReader.serialize(item.getType()));
					plugin.getConfig().set("regenores", regenOres);
					plugin.saveConfig();
					setItemsRegenOres();
				}
			}
			if (event.getInventory().getTitle().equals(options.getTitle())) {
				event.setCancelled(true);
				if (item.getItemMeta().getDisplayName().equals(ChatColor.RED + "Back")) openInventorySelection(player);
				// Matched with contains because the name ends with the current value, e.g.
				// Creative mode: true; the flipped field goes under the same key OreMinedEvent
				// reads on every break, so it applies from the next break.
				if (item.getItemMeta().getDisplayName().contains(ChatColor.GREEN + "Creative mode:")) {
					allowedCreative = !allowedCreative;
					plugin.getConfig().set("options.creative", allowedCreative);
					plugin.saveConfig();
				}
				if (item.getItemMeta().getDisplayName().contains(ChatColor.GREEN + "Placed blocks regen:")) {
					allowedPlaced = !allowedPlaced;
					plugin.getConfig().set("options.place-regen", allowedPlaced);
					plugin.saveConfig();
				}
				if (item.getItemMeta().getDisplayName().contains(ChatColor.GREEN + "Break regen blocks:")) {
					allowedBreakRegen = !allowedBreakRegen;
					plugin.getConfig().set("options.break-regen", allowedBreakRegen);
					plugin.saveConfig();
				}
				// Redrawn after any click on this page, so the icons show the flipped values.
				setItemsOptions();
			}
		}
		catch (Exception e) {
			return;
		}
	}

}
