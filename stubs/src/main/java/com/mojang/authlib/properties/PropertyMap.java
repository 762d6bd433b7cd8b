// Stand-in for Mojang's authlib, which no registry serves here.
package com.mojang.authlib.properties;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Several properties may share a name. */
public class PropertyMap {

	private final HashMap<String, List<Property>> properties = new HashMap<String, List<Property>>();

	public boolean put(String name, Property property) {
		if (!properties.containsKey(name)) properties.put(name, new ArrayList<Property>());
		return properties.get(name).add(property);
	}
}
