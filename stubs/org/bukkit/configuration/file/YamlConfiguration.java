// Stand-in for the Bukkit API's org.bukkit.configuration.file.YamlConfiguration: reads YAML through snakeyaml.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	public static YamlConfiguration loadConfiguration(Reader reader) {
		YamlConfiguration config = new YamlConfiguration();
		config.load(reader);
		return config;
	}

	/** Lays the file's values over those already held. */
	public void load(File file) throws IOException {
		Reader reader = new InputStreamReader(new FileInputStream(file), "UTF-8");
		try {
			load(reader);
		} finally {
			reader.close();
		}
	}

	private void load(Reader reader) {
		// Malformed YAML throws snakeyaml's own exception here, and a top level that is not a map
		// is quietly ignored; Bukkit raises InvalidConfigurationException for both.
		Object data = new Yaml().load(reader);
		if (data instanceof Map)
			merge(root, (Map<?, ?>) data);
	}

	@SuppressWarnings("unchecked")
	private static void merge(Map<String, Object> into, Map<?, ?> from) {
		for (Map.Entry<?, ?> entry : from.entrySet()) {
			String key = String.valueOf(entry.getKey());
			if (entry.getValue() instanceof Map) {
				if (!(into.get(key) instanceof Map))
					into.put(key, new LinkedHashMap<String, Object>());
				merge((Map<String, Object>) into.get(key), (Map<?, ?>) entry.getValue());
			} else {
				into.put(key, entry.getValue());
			}
		}
	}
}
