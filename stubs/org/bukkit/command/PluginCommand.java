// Stand-in for the Bukkit API's org.bukkit.command.PluginCommand: a plug-in's command and its executor.
package org.bukkit.command;

import java.util.List;

public class PluginCommand extends Command {
	private CommandExecutor executor;

	public PluginCommand(String name, String usage, List<String> aliases) {
		super(name, usage, aliases);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/** When the executor returns false (or there is none), the usage is sent with <command> as the label. */
	public boolean execute(CommandSender sender, String label, String[] args) {
		if (executor != null && executor.onCommand(sender, this, label, args))
			return true;
		if (getUsage() != null) {
			for (String line : getUsage().replace("<command>", label).split("\n"))
				sender.sendMessage(line);
		}
		return false;
	}
}
