/*
 * Handles reload and rl: for senders with guishop.reload it reloads config.yml and then
 * messages.yml, each in its own try block, so one failing file does not stop the other from
 * reloading. Without the permission nothing is sent, but the arguments are still claimed.
 */
package ga.ishadey.signshoplite.commands;

import ga.ishadey.signshoplite.utils.ChatColour;

import org.bukkit.command.CommandSender;

public class Reload implements CommandRun {
	public static Reload get() {
		return new Reload();
	}

	@Override
	public boolean command(String[] args, CommandSender sender) {
		// args[0] must exist; commands.Main never calls this with an empty array.
		if ((!args[0].equalsIgnoreCase("rl")) && (!args[0].equalsIgnoreCase("reload"))) {
			return false;
		}
		if (sender.hasPermission("guishop.reload")) {
			sender.sendMessage(ChatColour.translate("&aReloading config.yml and messages.yml..."));

			try {
				ga.ishadey.signshoplite.Main.instance.reloadConfigFile();
				sender.sendMessage(ChatColour.translate("&aConfig reloaded..."));
			} catch (Exception e) {
				sender.sendMessage(ChatColour.translate("&6&lSignShopLite"));
				sender.sendMessage(ChatColour.translate(" "));
				sender.sendMessage(ChatColour.translate("&cError Detection: &fAn error was found!"));
				sender.sendMessage(ChatColour.translate("&cPlease check the Console and your config.yml."));
			}
			try {
				ga.ishadey.signshoplite.Main.instance.reloadMessagesFile();
				sender.sendMessage(ChatColour.translate("&aMessages reloaded..."));
			} catch (Exception e) {
				sender.sendMessage(ChatColour.translate("&6&lSignShopLite"));
				sender.sendMessage(ChatColour.translate(" "));
				sender.sendMessage(ChatColour.translate("&cError Detection: &fAn error was found!"));
				sender.sendMessage(ChatColour.translate("&cPlease check the Console and your messages.yml."));
				// Only a messages failure also prints the stack trace to the console.
				e.printStackTrace();
			}
		}
		return true;
	}
}
