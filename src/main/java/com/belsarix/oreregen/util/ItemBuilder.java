package com.belsarix.oreregen.util;

import com.mojang.authlib.GameProfile;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Builds the settings pages' items; & colour codes in the name and lore are translated.
 */
public class ItemBuilder {
	
	private ItemStack item;
	private ItemMeta meta;
	
	public ItemBuilder(Material material) {
		this(material, 0);
	}
	
	public ItemBuilder(Material material, int data) {
		item = new ItemStack(material, 1, (short) data);
		meta = item.getItemMeta();
	}
	
	/**
	 * A player head with the profile's texture. 1.8 servers offer no setter for the profile, so it
	 * is set into the SkullMeta's private field.
	 */
	public ItemBuilder(GameProfile profile) {
		this(Material.SKULL_ITEM, 3);
		try {
			Field field = meta.getClass().getDeclaredField("profile");
			field.setAccessible(true);
			field.set(meta, profile);
		} catch (ReflectiveOperationException e) {
			e.printStackTrace();
		}
	}
	
	public ItemBuilder name(String name) {
		meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', name));
		return this;
	}
	
	public ItemBuilder lore(String... lore) {
		List<String> lines = new ArrayList<String>();
		for (String line : lore) {
			lines.add(ChatColor.translateAlternateColorCodes('&', line));
		}
		meta.setLore(lines);
		return this;
	}
	
	public ItemStack build() {
		item.setItemMeta(meta);
		return item;
	}

}
