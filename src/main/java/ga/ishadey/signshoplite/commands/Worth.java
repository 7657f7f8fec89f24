package ga.ishadey.signshoplite.commands;

import ga.ishadey.signshoplite.utils.Message;

import org.bukkit.command.CommandSender;

/**
 * Placeholder worth command. It returns true once it has sent the notice, so the dispatcher stops.
 */
public class Worth implements CommandRun {
	public static Worth get() {
		return new Worth();
	}

	@Override
	public boolean command(String[] args, CommandSender sender) {
		if (args[0].equalsIgnoreCase("worth")) {
			if (sender.hasPermission("guishop.setworth")) {
				Message.send(sender, "aghsuiohnsru9hnusr40qw84", "&cCommand disabled. Consider upgrading to &aSignShopPro &cfor a small price and loads of extra features! Upgrade at http://downloads.example/signshoppro");
			} else {
				Message.send(sender, "aghsuiohnsru9hnusr40qw84", "&cCommand disabled.");
			}
			return true;
		}
		return false;
	}
}
