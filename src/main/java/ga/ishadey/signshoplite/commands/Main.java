/*
 * Command executor for ssp and ssl that routes each subcommand to a handler. Any other label,
 * meaning an alias, is re-issued as "ssl <alias> <args>", so the alias runs the subcommand of the
 * same name. No arguments show a banner, help or ? goes to Help, and otherwise Worth, Sell,
 * Reload, Amplifier and Transfer are tried in that order until one returns true; if none claims
 * the arguments, the usage list is sent.
 */
package ga.ishadey.signshoplite.commands;

import ga.ishadey.signshoplite.utils.ChatColour;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Main implements CommandExecutor {
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Aliases are redirected to "/ssl <alias> <args>"
		if ((!label.equalsIgnoreCase("ssp")) && (!label.equalsIgnoreCase("ssl"))) {
			// Joins the arguments with spaces: label sell with args [hand, 5] gives " hand 5",
			// then "hand 5", and the sender runs "ssl sell hand 5".
			String arg = "";
			for (String part : args) {
				arg = arg + " " + part;
			}
			// Removes only the leading space added before the first part; with no args the string
			// stays empty and the command ends in a trailing space.
			arg = arg.replaceFirst(" ", "");
			if (sender instanceof Player) {
				((Player) sender).performCommand("ssl " + label + " " + arg);
			} else {
				Bukkit.dispatchCommand(sender, "ssl " + label + " " + arg);
			}
			return true;
		}
		if (args.length == 0) {
			sender.sendMessage(ChatColour.translate("&8----------------------------------"));
			sender.sendMessage(ChatColour.translate("&6&lSignShopLite &7by &eExampleDev"));
			sender.sendMessage(ChatColour.translate(" "));
			sender.sendMessage(ChatColour.translate("&bhttp://downloads.example/signshoplite"));
			sender.sendMessage(ChatColour.translate("&bhttp://downloads.example/signshoppro"));
			sender.sendMessage(ChatColour.translate("&8----------------------------------"));
			return true;
		}
		// The && chain below short-circuits, so only the first handler to return true runs, and
		// the order decides which one wins.
		if ((args.length > 0) && (((args[0].equalsIgnoreCase("help")) || (args[0].equals("?"))))) {
			Help.get(command.getLabel()).command(args, sender);
		} else if ((!Worth.get().command(args, sender))
				&& (!Sell.get().command(args, sender)) 
				&& (!Reload.get().command(args, sender)) 
				&& (!Amplifier.get().command(args, sender)) 
				&& (!Transfer.get().command(args, sender))) {
			// Reached only when every handler returned false.
			sendHelp(sender, command, command.getLabel());
		}
		return true;
	}
	
	private void sendHelp(CommandSender sender, Command command, String label) {
		sender.sendMessage(ChatColour.translate("&8----------------------------------"));
		sender.sendMessage(ChatColour.translate("&b/" + label + " reload"));
		sender.sendMessage(ChatColour.translate("&b/" + label + " boost stop || <player> <amount> <time> <hours|mins|seconds>"));
		sender.sendMessage(ChatColour.translate("&b/" + label + " sell all || sell hand [amount] || sell chest [radius]"));
		sender.sendMessage(ChatColour.translate("&b/" + label + " worth || worth setworth <amount>"));
		sender.sendMessage(ChatColour.translate("&c/" + label + " transfer"));
		sender.sendMessage(ChatColour.translate("&b/" + label + " help <command>"));
		sender.sendMessage(ChatColour.translate("&8----------------------------------"));
	}
}
