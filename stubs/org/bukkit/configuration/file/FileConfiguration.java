// Stand-in for the Bukkit API's org.bukkit.configuration.file.FileConfiguration: values by dotted path, saved as YAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public abstract class FileConfiguration {
	protected final Map<String, Object> root = new LinkedHashMap<String, Object>();

	public Object get(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			if (!(value instanceof Map))
				return null;
			value = ((Map<?, ?>) value).get(key);
		}
		return value;
	}

	public String getString(String path) {
		return getString(path, null);
	}

	public String getString(String path, String def) {
		Object value = get(path);
		// A section gives def here, where Bukkit's returns the section's toString().
		return value == null || value instanceof Map ? def : value.toString();
	}

	public int getInt(String path, int def) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : def;
	}

	/** A new list on each call; empty where the path holds none. */
	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<String>();
		Object value = get(path);
		if (value instanceof List) {
			for (Object item : (List<?>) value)
				list.add(String.valueOf(item));
		}
		return list;
	}

	/**
	 * Unlike Bukkit's save, this does not create missing parent folders first.
	 */
	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
		try {
			new Yaml(options).dump(root, writer);
		} finally {
			writer.close();
		}
	}
}
