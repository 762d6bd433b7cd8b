// Stand-in for the Bukkit 1.8.8 API, which no registry serves here.
package org.bukkit.inventory.meta;

import com.mojang.authlib.GameProfile;

/** The head's owner is kept in a private field with no setter, as on a 1.8 server. */
public class SkullMeta extends ItemMeta {

	private GameProfile profile;
}
