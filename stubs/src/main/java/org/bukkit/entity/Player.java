// Stand-in for the Bukkit 1.8.8 API, which no registry serves here.
package org.bukkit.entity;

public class Player extends HumanEntity {

	public Player(String name) {
		super(name);
	}
}
