// Stand-in for the Bukkit 1.8.8 API, which no registry serves here.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** YAML settings; a dotted path such as options.creative walks nested sections. */
public class FileConfiguration {

	private Map<String, Object> root = new LinkedHashMap<String, Object>();

	public void load(File file) throws IOException {
		try (InputStream in = new FileInputStream(file)) {
			Map<String, Object> loaded = new Yaml().load(in);
			root = loaded == null ? new LinkedHashMap<String, Object>() : loaded;
		}
	}

	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = new FileWriter(file)) {
			new Yaml(options).dump(root, out);
		}
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> section(String path, boolean create) {
		Map<String, Object> section = root;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1 && section != null; i++) {
			Object child = section.get(keys[i]);
			if (!(child instanceof Map) && create) section.put(keys[i], child = new LinkedHashMap<String, Object>());
			section = child instanceof Map ? (Map<String, Object>) child : null;
		}
		return section;
	}

	private Object get(String path) {
		Map<String, Object> section = section(path, false);
		return section == null ? null : section.get(path.substring(path.lastIndexOf('.') + 1));
	}

	public void set(String path, Object value) {
		section(path, true).put(path.substring(path.lastIndexOf('.') + 1), value);
	}

	public boolean getBoolean(String path) {
		// No defaults are consulted here, whereas Bukkit falls back to the default configuration's
		// value before false.
		return Boolean.TRUE.equals(get(path));
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<String>();
		Object value = get(path);
		if (value instanceof List) {
			// Every entry is kept through String.valueOf, whereas Bukkit keeps only strings and
			// primitive wrappers.
			for (Object entry : (List<?>) value) list.add(String.valueOf(entry));
		}
		return list;
	}
}
