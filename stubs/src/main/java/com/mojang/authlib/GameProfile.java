// Stand-in for Mojang's authlib, which no registry serves here.
package com.mojang.authlib;

import java.util.UUID;

import com.mojang.authlib.properties.PropertyMap;

public class GameProfile {

	private final PropertyMap properties = new PropertyMap();
	private final UUID id;
	private final String name;

	public GameProfile(UUID id, String name) {
		this.id = id;
		this.name = name;
	}

	public PropertyMap getProperties() {
		return properties;
	}
}
