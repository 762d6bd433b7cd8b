// Stand-in for the Bukkit 1.8.8 API, which no registry serves here.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {

	private static final Logger logger = Logger.getLogger("Minecraft");
	private static PluginManager pluginManager;
	private static BukkitScheduler scheduler;
	private static Map<String, PluginCommand> commands;

	static {
		reset();
	}

	/** Stand-in for the host: a fresh server, with no listener, command or task. */
	public static void reset() {
		pluginManager = new PluginManager();
		scheduler = new BukkitScheduler();
		commands = new HashMap<String, PluginCommand>();
	}

	/**
	 * Stand-in for the host: reads plugin.yml from the class loader, creates the main class with
	 * the data folder plugins/&lt;name&gt; and enables it.
	 */
	@SuppressWarnings("unchecked")
	public static JavaPlugin loadPlugin(ClassLoader loader, File pluginsFolder) throws Exception {
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		Map<String, Object> pluginCommands = (Map<String, Object>) description.get("commands");
		if (pluginCommands != null) {
			for (String name : pluginCommands.keySet()) commands.put(name.toLowerCase(), new PluginCommand());
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).getDeclaredConstructor().newInstance();
		plugin.init(loader, new File(pluginsFolder, (String) description.get("name")));
		plugin.onEnable();
		return plugin;
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static BukkitScheduler getScheduler() {
		return scheduler;
	}

	public static Logger getLogger() {
		return logger;
	}

	public static Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new Inventory(owner, size, title);
	}

	public static PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	/** Runs the command that the line names; false when no plug-in has it. */
	public static boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		PluginCommand command = getPluginCommand(words[0]);
		if (command == null) return false;
		command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		return true;
	}
}
