/*
 * Handles the amplify, amp and boost subcommands by sending a disabled notice, adding an upgrade
 * pitch only for senders with guishop.amplify; any other first argument returns false so the next
 * handler can try.
 */
package ga.ishadey.signshoplite.commands;

import ga.ishadey.signshoplite.utils.Message;

import org.bukkit.command.CommandSender;

public class Amplifier implements CommandRun {
	public static Amplifier get() {
		return new Amplifier();
	}

	@Override
	public boolean command(String[] args, CommandSender sender) {
		// args must hold at least one element; commands.Main only calls this after ruling out an
		// empty array.
		if ((!args[0].equalsIgnoreCase("amplify")) && (!args[0].equalsIgnoreCase("amp")) && (!args[0].equalsIgnoreCase("boost"))) {
			return false;
		}
		if (sender.hasPermission("guishop.amplify")) {
			Message.send(sender, "aghsuiohnsru9hnusr40qw84", "&cCommand disabled. Consider upgrading to &aSignShopPro &cfor a small price and loads of extra features! Upgrade at http://downloads.example/signshoppro");
		} else {
			Message.send(sender, "aghsuiohnsru9hnusr40qw84", "&cCommand disabled.");
		}
		return true;
	}
}
