/*
 * Prints help for the subcommand dispatcher: a bare help or ? lists every usage line under the
 * given label, and help <name> prints a page with the description, arguments and aliases for that
 * name. Page names match case-insensitively and accept the same aliases the handlers accept, such
 * as rl for reload and amp or boost for amplify. An unrecognised name gets a generic Unknown page
 * built from the text typed. The handler claims the arguments in every case by returning true.
 */
package ga.ishadey.signshoplite.commands;

import ga.ishadey.signshoplite.utils.ChatColour;

import org.bukkit.command.CommandSender;

public class Help implements CommandRun {
	/**
	 * The command name placed after the slash in usage lines; commands.Main passes
	 * command.getLabel(), not the alias the player typed.
	 */
	private String label;
	
	public Help(String label) {
		this.label = label;
	}
	/**
	 * A new Help is built per call, so the label is never shared between invocations.
	 */
	public static Help get(String label) {
		return new Help(label);
	}

	@Override
	public boolean command(String[] args, CommandSender sender) {
		// args[0] must exist or the array access throws; commands.Main only calls this when
		// args[0] is help or ?.
		if ((args[0].equalsIgnoreCase("help")) || (args[0].equalsIgnoreCase("?"))) {
			// With label ssp, a bare "help" prints lines such as "/ssp reload" and "/ssp help
			// <command>".
			if (args.length == 1) {
				sender.sendMessage(ChatColour.translate("&8----------------------------------"));
				sender.sendMessage(ChatColour.translate("&b/" + label + " reload"));
				sender.sendMessage(ChatColour.translate("&b/" + label + " create <identifier> <item:data>"));
				sender.sendMessage(ChatColour.translate("&b/" + label + " boost stop || <player> <amount> <time> <hours|mins|seconds>"));
				sender.sendMessage(ChatColour.translate("&b/" + label + " sell all || sell hand [amount] || sell chest [radius]"));
				sender.sendMessage(ChatColour.translate("&b/" + label + " worth || worth setworth <amount>"));
				sender.sendMessage(ChatColour.translate("&c/" + label + " transfer"));
				sender.sendMessage(ChatColour.translate("&b/" + label + " help <command>"));
				sender.sendMessage(ChatColour.translate("&8----------------------------------"));
			} else if (args.length >= 2) {
				// Accepts the same two words that Reload matches, so the page and the command stay
				// in step.
				if (args[1].equalsIgnoreCase("reload") || args[1].equalsIgnoreCase("rl")) {
					sender.sendMessage(ChatColour.translate("&8----------------------------------"));
					sender.sendMessage(ChatColour.translate("&7Command: &breload"));
					sender.sendMessage(ChatColour.translate("&7Description: &bReload the config ingame!"));
					sender.sendMessage(ChatColour.translate("&7Aliases: &breload, rl"));
					sender.sendMessage(ChatColour.translate("&8----------------------------------"));
				} else if (args[1].equalsIgnoreCase("transfer")) {
					sender.sendMessage(ChatColour.translate("&8----------------------------------"));
					sender.sendMessage(ChatColour.translate("&7Command: &ctransfer"));
					sender.sendMessage(ChatColour.translate("&7Description: &cTransfer any config and messages data from SignShopLite to SignShopPro!"));
					sender.sendMessage(ChatColour.translate("&7Aliases: &cnull"));
					sender.sendMessage(ChatColour.translate("&8----------------------------------"));
				} else if (args[1].equalsIgnoreCase("create")) {
					sender.sendMessage(ChatColour.translate("&8----------------------------------"));
					sender.sendMessage(ChatColour.translate("&7Command: &bnull"));
					sender.sendMessage(ChatColour.translate("&7Arguements: &b<identifier> <item:data>"));
					sender.sendMessage(ChatColour.translate("&7Description: &bTemporarily removed due to new features. Working on re-adding!"));
					sender.sendMessage(ChatColour.translate("&7Aliases: &bnull"));
					sender.sendMessage(ChatColour.translate("&8----------------------------------"));
				} else if (args[1].equalsIgnoreCase("worth")) {
					sender.sendMessage(ChatColour.translate("&8----------------------------------"));
					sender.sendMessage(ChatColour.translate("&7Command: &bworth"));
					sender.sendMessage(ChatColour.translate("&7Arguements: &bnone || setworth <amount>"));
					sender.sendMessage(ChatColour.translate("&7Description: &bUse /worth to get a value and /worth setworth <amount> to set. Change amount to -1 to remove."));
					sender.sendMessage(ChatColour.translate("&7Aliases: &bworth"));
					sender.sendMessage(ChatColour.translate("&8----------------------------------"));
				} else if (args[1].equalsIgnoreCase("sell")) {
					sender.sendMessage(ChatColour.translate("&8----------------------------------"));
					sender.sendMessage(ChatColour.translate("&7Command: &bsell"));
					sender.sendMessage(ChatColour.translate("&7Arguements: &ball || hand [amount] || chest [radius]"));
					sender.sendMessage(ChatColour.translate("&7Description: &bSell items without signs!"));
					sender.sendMessage(ChatColour.translate("&7Aliases: &bsell"));
					sender.sendMessage(ChatColour.translate("&8----------------------------------"));
				} else if (args[1].equalsIgnoreCase("amplify") || args[1].equalsIgnoreCase("amp") || args[1].equalsIgnoreCase("boost")) {
					sender.sendMessage(ChatColour.translate("&8----------------------------------"));
					sender.sendMessage(ChatColour.translate("&7Command: &bboost"));
					sender.sendMessage(ChatColour.translate("&7Arguements: &cstop || <amount> <time> <hours|mins|seconds>"));
					sender.sendMessage(ChatColour.translate("&7Description: &cBoost all SELL prices by <amount>x"));
					sender.sendMessage(ChatColour.translate("&7Aliases: &bamplify, amp, boost"));
					sender.sendMessage(ChatColour.translate("&8----------------------------------"));
				} else if (args[1].equalsIgnoreCase("help") || args[1].equals("?")) {
					sender.sendMessage(ChatColour.translate("&8----------------------------------"));
					sender.sendMessage(ChatColour.translate("&7Command: &bhelp"));
					sender.sendMessage(ChatColour.translate("&7Arguements: &b<command>"));
					sender.sendMessage(ChatColour.translate("&7Description: &bShow help for any command."));
					sender.sendMessage(ChatColour.translate("&7Aliases: &bhelp, ?"));
					sender.sendMessage(ChatColour.translate("&8----------------------------------"));
				} else {
					sender.sendMessage(ChatColour.translate("&8----------------------------------"));
					sender.sendMessage(ChatColour.translate("&7Command: &b" + args[1]));
					sender.sendMessage(ChatColour.translate("&7Description: &bUnknown."));
					sender.sendMessage(ChatColour.translate("&7Aliases: &b" + args[1]));
					sender.sendMessage(ChatColour.translate("&8----------------------------------"));
				}
			} else {
				sender.sendMessage(ChatColour.translate("&8----------------------------------"));
				sender.sendMessage(ChatColour.translate("&7Command: &bnull"));
				sender.sendMessage(ChatColour.translate("&7Description: &bUnknown."));
				sender.sendMessage(ChatColour.translate("&7Aliases: &bnull"));
				sender.sendMessage(ChatColour.translate("&8----------------------------------"));
			}
		}
		// Returns true even when args[0] is neither help nor ?, in which case nothing is sent.
		return true;
	}
}
