// Stand-in for the Bukkit 1.8.8 API, which no registry serves here.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class CommandSender {

	/** Stand-in: what this sender was told, oldest first. */
	public final List<String> messages = new ArrayList<String>();
	private final String name;

	public CommandSender(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		messages.add(message);
	}
}
