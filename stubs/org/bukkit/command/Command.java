// Stand-in for the Bukkit API's org.bukkit.command.Command: name, aliases and usage from plugin.yml.
package org.bukkit.command;

import java.util.List;

public class Command {
	private final String name;
	private final List<String> aliases;
	private final String usage;

	public Command(String name, String usage, List<String> aliases) {
		this.name = name;
		this.usage = usage;
		this.aliases = aliases;
	}

	public String getName() {
		return name;
	}

	public String getLabel() {
		return name;
	}

	public String getUsage() {
		return usage;
	}

	public List<String> getAliases() {
		return aliases;
	}
}
