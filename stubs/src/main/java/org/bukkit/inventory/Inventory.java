// Stand-in for the Bukkit 1.8.8 API, which no registry serves here.
package org.bukkit.inventory;

public class Inventory {

	private final ItemStack[] items;
	private final String title;

	/**
	 * The owner is ignored, unlike Bukkit, which returns it from getHolder.
	 */
	public Inventory(InventoryHolder owner, int size, String title) {
		items = new ItemStack[size];
		this.title = title;
	}

	public int getSize() {
		return items.length;
	}

	public String getTitle() {
		return title;
	}

	public ItemStack getItem(int index) {
		return items[index];
	}

	public void setItem(int index, ItemStack item) {
		items[index] = item;
	}

	public void clear() {
		java.util.Arrays.fill(items, null);
	}
}
