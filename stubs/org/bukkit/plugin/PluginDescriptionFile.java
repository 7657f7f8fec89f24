// Stand-in for the Bukkit API's org.bukkit.plugin.PluginDescriptionFile: what plugin.yml says.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
	private final String name;
	private final String version;
	private final String main;
	private final Map<String, Map<String, Object>> commands;

	@SuppressWarnings("unchecked")
	public PluginDescriptionFile(InputStream stream) {
		Map<String, Object> yaml = new Yaml().load(stream);
		// A missing key becomes the text "null" here, whereas Bukkit throws
		// InvalidDescriptionException for a missing name, version or main.
		name = String.valueOf(yaml.get("name"));
		version = String.valueOf(yaml.get("version"));
		main = String.valueOf(yaml.get("main"));
		commands = yaml.containsKey("commands") ? (Map<String, Map<String, Object>>) yaml.get("commands") : new LinkedHashMap<String, Map<String, Object>>();
	}

	public PluginDescriptionFile(String name, String version, String main) {
		this.name = name;
		this.version = version;
		this.main = main;
		commands = new LinkedHashMap<String, Map<String, Object>>();
	}

	public String getName() {
		return name;
	}

	public String getVersion() {
		return version;
	}

	public String getMain() {
		return main;
	}

	public Map<String, Map<String, Object>> getCommands() {
		return commands;
	}
}
