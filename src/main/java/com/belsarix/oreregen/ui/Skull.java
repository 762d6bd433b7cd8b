package com.belsarix.oreregen.ui;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.util.UUID;

/**
 * Player heads used as icons in the settings pages. Their texture values are blank placeholders.
 */
public enum Skull {
	
	Question(""),
	ArrowLeft("");
	
	private String texture;
	
	Skull(String texture) {
		this.texture = texture;
	}
	
	public GameProfile getGameProfile() {
		GameProfile profile = new GameProfile(UUID.randomUUID(), null);
		profile.getProperties().put("textures", new Property("textures", texture));
		return profile;
	}

}
