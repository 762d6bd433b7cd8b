// Stand-in for a Minecraft server: a console that loads the plug-ins in plugins/ and plays one player, Steve.
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Run from a server folder; reads one line at a time from standard input, as the README lists them.
 */
public class StandInServer {

	private static final Map<String, World> worlds = new HashMap<String, World>();

	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%6$s%n");
		File plugins = new File("plugins");
		File[] jars = plugins.listFiles((folder, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			Bukkit.loadPlugin(new URLClassLoader(new URL[] { jar.toURI().toURL() }, StandInServer.class.getClassLoader()), plugins);
		}
		world("world");
		Player steve = new Player("Steve");
		CommandSender console = new CommandSender("CONSOLE");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split(" +");
			try {
				run(words, line.trim(), steve, console);
			} catch (RuntimeException e) {
				System.out.println("Cannot do '" + line + "': " + e);
			}
			print(steve.getName() + ": ", steve.messages);
			print("", console.messages);
			for (World world : worlds.values()) {
				for (ItemStack drop : world.drops) System.out.println(world.getName() + " dropped " + drop.getType());
				world.drops.clear();
			}
		}
	}

	private static void run(String[] words, String line, Player steve, CommandSender console) {
		switch (words[0]) {
		case "set":
		case "place":
			block(words).setType(Material.valueOf(words[5].toUpperCase()));
			if (words[0].equals("place")) Bukkit.getPluginManager().callEvent(new BlockPlaceEvent(block(words)));
			break;
		case "break":
			BlockBreakEvent event = new BlockBreakEvent(block(words), steve);
			Bukkit.getPluginManager().callEvent(event);
			// An uncancelled break here only turns the block to air and drops nothing, unlike a
			// survival break on a real server.
			if (!event.isCancelled()) block(words).setType(Material.AIR);
			break;
		case "look":
			System.out.println(block(words).getType());
			break;
		case "hold":
			steve.setItemInHand(new ItemStack(Material.valueOf(words[1].toUpperCase())));
			break;
		case "gamemode":
			steve.setGameMode(GameMode.valueOf(words[1].toUpperCase()));
			break;
		case "wait":
			Bukkit.getScheduler().tick(Long.parseLong(words[1]));
			break;
		case "click":
			Bukkit.getPluginManager().callEvent(new InventoryClickEvent(steve, steve.getOpenInventory(), Integer.parseInt(words[1])));
			break;
		case "view":
			Inventory inventory = steve.getOpenInventory();
			System.out.println(inventory.getTitle());
			for (int slot = 0; slot < inventory.getSize(); slot++) {
				ItemStack item = inventory.getItem(slot);
				if (item != null) System.out.println(slot + " " + item.getType() + ":" + item.getDurability() + " " + item.getItemMeta().getDisplayName());
			}
			break;
		default:
			boolean player = line.startsWith("/");
			if (!Bukkit.dispatchCommand(player ? steve : console, player ? line.substring(1) : line)) {
				System.out.println("Unknown command: " + line);
			}
		}
	}

	private static World world(String name) {
		if (!worlds.containsKey(name)) worlds.put(name, new World(name));
		return worlds.get(name);
	}

	private static Block block(String[] words) {
		return world(words[1]).getBlockAt(Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4]));
	}

	private static void print(String prefix, List<String> messages) {
		for (String message : messages) System.out.println(prefix + message);
		messages.clear();
	}
}
