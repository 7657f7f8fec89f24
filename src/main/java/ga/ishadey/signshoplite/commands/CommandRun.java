/*
 * Subcommand handler contract: true claims the arguments, false passes them on.
 */
package ga.ishadey.signshoplite.commands;

import org.bukkit.command.CommandSender;

public interface CommandRun {
	boolean command(String[] args, CommandSender sender);
}
