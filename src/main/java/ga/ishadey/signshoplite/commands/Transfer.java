/*
 * Handles transfer by sending an explanatory notice only to senders with guishop.transfer; the
 * subcommand is claimed even without the permission, so those senders get no output and no usage
 * list.
 */
package ga.ishadey.signshoplite.commands;

import ga.ishadey.signshoplite.utils.ChatColour;

import org.bukkit.command.CommandSender;

public class Transfer implements CommandRun {
	public static Transfer get() {
		return new Transfer();
	}

	@Override
	public boolean command(String[] args, CommandSender sender) {
		if (args[0].equalsIgnoreCase("transfer")) {
			if (sender.hasPermission("guishop.transfer")) {
				sender.sendMessage(ChatColour.translate("&cYou do not need to transfer any data! This command is used to transfer config data from &aSignShopLite&c to &aSignShopPro&c. &eUpgrade for a small price today at http://downloads.example/signshoppro for loads of extra features!"));
			}
			return true;
		}
		return false;
	}
}
