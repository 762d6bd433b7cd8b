/*
 * Handles the oreregen command: a player is shown the settings selection page from the plug-in's
 * admin UI, while any other sender only gets a red refusal.
 */
package com.belsarix.oreregen.command;

import com.belsarix.oreregen.OreRegenPlugin;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /oreregen opens the Settings page for the player who typed it.
 */
public class OreRegenCommand implements CommandExecutor {
	
	private OreRegenPlugin plugin = OreRegenPlugin.getPlugin(OreRegenPlugin.class);
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Only players can use this command!");
			// Returning true even on refusal keeps Bukkit from printing the command's usage text.
			return true;
		}
		plugin.getAdminUI().openInventorySelection((Player) sender);
		return true;
	}

}
