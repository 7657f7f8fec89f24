/*
 * Handles sell by sending a disabled notice, with an upgrade pitch only for senders holding
 * guishop.setworth, the same permission Worth checks; any other first argument returns false.
 */
package ga.ishadey.signshoplite.commands;

import ga.ishadey.signshoplite.utils.Message;

import org.bukkit.command.CommandSender;

public class Sell implements CommandRun {
	public static Sell get() {
		return new Sell();
	}

	@Override
	public boolean command(String[] args, CommandSender sender) {
		if (!args[0].equalsIgnoreCase("sell")) {
			return false;
		}
		if (sender.hasPermission("guishop.setworth")) {
			Message.send(sender, "aghsuiohnsru9hnusr40qw84", "&cCommand disabled. Consider upgrading to &aSignShopPro &cfor a small price and loads of extra features! Upgrade at http://downloads.example/signshoppro");
		} else {
			Message.send(sender, "aghsuiohnsru9hnusr40qw84", "&cCommand disabled.");
		}
		return true;
	}
}
