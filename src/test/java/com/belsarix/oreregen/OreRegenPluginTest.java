/*
 * Drives the plug-in end to end against the stub server. Each test starts a fresh server with the
 * plug-in enabled in a temporary data folder, then acts as the player Steve through block events,
 * page clicks and commands. It checks the world, the open page, Steve's messages and the saved
 * config.yml. Scheduler ticks are advanced by hand, so regeneration timing is checked in exact
 * tick counts.
 */
package com.belsarix.oreregen;

import static org.junit.Assert.*;

import com.belsarix.oreregen.config.MaterialReader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Loads the plug-in as the server does, through the stand-in in stubs/, and plays a player.
 */
public class OreRegenPluginTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private OreRegenPlugin plugin;
	private World world = new World("world");
	private Player steve = new Player("Steve");

	@Before
	public void enable() throws Exception {
		// Reset first so that listeners, commands and tasks from the previous test's plug-in are
		// dropped before a new one is enabled.
		Bukkit.reset();
		// The temporary root serves as the plugins folder, so the config lands in
		// OreRegen/config.yml there, which is where saved() reads it.
		plugin = (OreRegenPlugin) Bukkit.loadPlugin(getClass().getClassLoader(), folder.getRoot());
	}

	/**
	 * Mines the block at (x, 0, 0) as Steve. A null type leaves the block as it is, which lets a
	 * test break a block the plug-in already changed.
	 */
	private BlockBreakEvent mine(World world, int x, Material type) {
		Block block = world.getBlockAt(x, 0, 0);
		if (type != null) block.setType(type);
		BlockBreakEvent event = new BlockBreakEvent(block, steve);
		Bukkit.getPluginManager().callEvent(event);
		return event;
	}

	private InventoryClickEvent click(int slot) {
		InventoryClickEvent event = new InventoryClickEvent(steve, steve.getOpenInventory(), slot);
		Bukkit.getPluginManager().callEvent(event);
		return event;
	}

	/**
	 * Reads config.yml back from disk rather than plugin.getConfig(), so these checks pass only if
	 * the plug-in saved the change.
	 */
	private FileConfiguration saved() throws Exception {
		FileConfiguration config = new FileConfiguration();
		config.load(new File(folder.getRoot(), "OreRegen/config.yml"));
		return config;
	}

	@Test
	public void enableWritesTheDefaultConfigAndLogs() throws Exception {
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		StreamHandler handler = new StreamHandler(log, new SimpleFormatter());
		Bukkit.getLogger().addHandler(handler);
		// This second reset and load lets the handler catch the enable message, and it uses
		// plugins/ under the root as a real server would.
		Bukkit.reset();
		Bukkit.loadPlugin(getClass().getClassLoader(), folder.newFolder("plugins"));
		Bukkit.getLogger().removeHandler(handler);
		handler.flush();
		assertTrue(log.toString().contains("[OreRegen] Successfully Enabled!"));
		assertTrue(new File(folder.getRoot(), "plugins/OreRegen/config.yml").isFile());
	}

	@Test
	public void minedOreDropsTurnsToChangeToAndRegenerates() {
		BlockBreakEvent event = mine(world, 0, Material.COAL_ORE);
		// The break is cancelled, yet the ore drops and the block turns to stone, so the plug-in
		// handles the drop and the replacement itself.
		assertTrue(event.isCancelled());
		assertEquals(Material.COAL_ORE, world.drops.get(0).getType());
		assertEquals(Material.STONE, event.getBlock().getType());
		// With the default config the block still shows stone after 99 ticks and changes on the
		// 100th, so regeneration takes exactly 100 ticks.
		Bukkit.getScheduler().tick(99);
		assertEquals(Material.STONE, event.getBlock().getType());
		Bukkit.getScheduler().tick(1);
		String regenerated = new MaterialReader().serialize(event.getBlock().getType());
		assertTrue(regenerated, plugin.getConfig().getStringList("regenores").contains(regenerated));
	}

	@Test
	public void unlistedWorldsAndBlocksBreakNormally() {
		World nether = new World("nether");
		assertFalse(mine(nether, 0, Material.COAL_ORE).isCancelled());
		assertFalse(mine(world, 0, Material.STONE).isCancelled());
		// A listed block whose name holds no ORE is left alone too.
		plugin.getConfig().set("ores", Arrays.asList("stone"));
		assertFalse(mine(world, 0, Material.STONE).isCancelled());
		assertTrue(nether.drops.isEmpty() && world.drops.isEmpty());
	}

	@Test
	public void creativeBreaksDoNotRegenerateWhenCreativeIsOff() {
		plugin.getConfig().set("options.creative", false);
		steve.setGameMode(GameMode.CREATIVE);
		assertFalse(mine(world, 0, Material.COAL_ORE).isCancelled());
	}

	@Test
	public void placedOresDoNotRegenerateWhenPlaceRegenIsOff() {
		plugin.getConfig().set("options.place-regen", false);
		world.getBlockAt(0, 0, 0).setType(Material.COAL_ORE);
		Bukkit.getPluginManager().callEvent(new BlockPlaceEvent(world.getBlockAt(0, 0, 0)));
		// Mining with a null type keeps the placed coal ore, so this break hits the very block the
		// place event reported.
		assertFalse(mine(world, 0, null).isCancelled());
	}

	@Test
	public void regeneratingBlocksCannotBeBrokenWhenBreakRegenIsOff() {
		plugin.getConfig().set("options.break-regen", false);
		mine(world, 0, Material.COAL_ORE);
		// With the 100-tick delay, x=0 mined at tick 0 is due at 100, and x=1 mined at tick 50 is
		// due at 150.
		Bukkit.getScheduler().tick(50);
		mine(world, 1, Material.COAL_ORE);
		Bukkit.getScheduler().tick(50);
		// The first ore has regenerated; the second still waits while a third is mined.
		mine(world, 2, Material.COAL_ORE);
		BlockBreakEvent event = mine(world, 1, null);
		assertTrue(event.isCancelled());
		assertEquals(Material.STONE, event.getBlock().getType());
		assertEquals(ChatColor.RED + "You cannot break a regenerating block!", steve.messages.get(0));
	}

	@Test
	public void commandOpensSettingsForPlayersAndEachBackReturns() {
		CommandSender console = new CommandSender("CONSOLE");
		Bukkit.dispatchCommand(console, "oreregen");
		// Exactly one message, the player-only refusal, and no page is opened.
		assertEquals(1, console.messages.size());
		Bukkit.dispatchCommand(steve, "oreregen");
		String[] pages = { "Settings - Ores", "Settings - Regen Ores", "Settings - Options" };
		for (int i = 0; i < pages.length; i++) {
			// The selection buttons sit at 11 + 2i, giving slots 11, 13 and 15, and slot 18 on
			// each page leads back to Settings.
			assertTrue(click(11 + 2 * i).isCancelled());
			assertEquals(ChatColor.RED + pages[i], steve.getOpenInventory().getTitle());
			assertTrue(click(18).isCancelled());
			assertEquals(ChatColor.RED + "Settings", steve.getOpenInventory().getTitle());
		}
	}

	@Test
	public void oresPageRemovesAndAddsOnlyNewOres() throws Exception {
		Bukkit.dispatchCommand(steve, "oreregen");
		click(11);
		// Slot 1 removes the entry shown there, which with the default list is coalore, as the
		// message list below confirms.
		click(1);
		assertFalse(saved().getStringList("ores").contains("coalore"));
		steve.setItemInHand(new ItemStack(Material.COAL_ORE));
		// Slot 26 adds the held item, and the re-added coalore goes to the end at index 6.
		click(26);
		assertEquals("coalore", saved().getStringList("ores").get(6));
		assertEquals(Material.COAL_ORE, steve.getOpenInventory().getItem(7).getType());
		for (Material held : new Material[] { Material.STONE, Material.IRON_ORE }) {
			steve.setItemInHand(new ItemStack(held));
			// A non-ore and an already listed ore are both refused, and each refusal closes the
			// page, so the loop reopens it.
			click(26);
			assertNull(steve.getOpenInventory());
			Bukkit.dispatchCommand(steve, "oreregen");
			click(11);
		}
		// There are seven entries, as before the removal, because the two refusals added nothing.
		assertEquals(7, saved().getStringList("ores").size());
		assertEquals(Arrays.asList(ChatColor.RED + "You have removed coalore", ChatColor.GREEN + "You have added coalore",
			ChatColor.RED + "The item in your hand must be an ore!", ChatColor.RED + "ironore is already being regenerated!"), steve.messages);
	}

	@Test
	public void regenOresPageKeepsCopiesAndRemovesOneAClick() throws Exception {
		Bukkit.dispatchCommand(steve, "oreregen");
		click(13);
		steve.setItemInHand(new ItemStack(Material.COAL_ORE));
		click(26);
		// Unlike the Ores page, this list accepts a name it already holds, so adding coalore gives
		// two copies.
		assertEquals(2, Collections.frequency(saved().getStringList("regenores"), "coalore"));
		click(1);
		assertEquals(1, Collections.frequency(saved().getStringList("regenores"), "coalore"));
	}

	@Test
	public void listPagesShowEveryEntryAroundTheFixedSlots() {
		// The asserts place index 8 in slot 10 and index 18 in slot 21, so entries skip fixed
		// slots. With 19 entries, index 18 is the last one.
		for (int size : new int[] { 19, 20, 25 }) {
			String[] names = new String[size];
			Arrays.fill(names, "coalore");
			names[8] = "ironore";
			names[18] = "goldore";
			plugin.getConfig().set("ores", Arrays.asList(names));
			plugin.getConfig().set("regenores", Arrays.asList(names));
			for (int page = 11; page <= 13; page += 2) {
				Bukkit.dispatchCommand(steve, "oreregen");
				click(page);
				assertEquals(Material.IRON_ORE, steve.getOpenInventory().getItem(10).getType());
				assertEquals(Material.GOLD_ORE, steve.getOpenInventory().getItem(21).getType());
			}
		}
	}

	@Test
	public void optionToggleIsSavedShownAndFollowed() throws Exception {
		Bukkit.dispatchCommand(steve, "oreregen");
		click(15);
		// On Options, slot 11 toggles creative. One click leaves it false on disk, and the item's
		// name shows false in red.
		click(11);
		assertFalse(saved().getBoolean("options.creative"));
		assertEquals(ChatColor.GREEN + "Creative mode: " + ChatColor.RED + "false", steve.getOpenInventory().getItem(11).getItemMeta().getDisplayName());
		steve.setGameMode(GameMode.CREATIVE);
		assertFalse(mine(world, 0, Material.COAL_ORE).isCancelled());
	}

	@Test
	public void materialReaderRoundTripsAndRejectsUnknownNames() {
		MaterialReader reader = new MaterialReader();
		// serialize lower-cases the name and drops underscores. deserialize reverses this, even
		// for a name with two underscores.
		assertEquals("coalore", reader.serialize(Material.COAL_ORE));
		assertEquals(Material.COAL_ORE, reader.deserialize("coalore"));
		assertEquals(Material.GLOWING_REDSTONE_ORE, reader.deserialize("glowingredstoneore"));
		// An unknown name must throw IllegalArgumentException, and reaching the next line fails
		// the test.
		try {
			reader.deserialize("notanore");
			throw new AssertionError("no material");
		} catch (IllegalArgumentException expected) {
		}
	}
}
