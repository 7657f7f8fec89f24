package ga.ishadey.signshoplite.utils;

import ga.ishadey.signshoplite.Main;

import org.bukkit.command.CommandSender;

public class Message {

	/**
	 * Sends the messages.yml text at path, or def where there is none, with {0}, {1}... replaced by
	 * the args.
	 */
	public static void send(CommandSender sender, String path, String def, Object... args) {
		String text = Main.messages.getString(path, def);
		for (int i = 0; i < args.length; i++) {
			// Replaced in order, so a {1} inside args[0] is filled by args[1]; placeholders past
			// args.length stay.
			text = text.replace("{" + i + "}", String.valueOf(args[i]));
		}
		send(sender, text);
	}

	public static void send(CommandSender sender, String text) {
		sender.sendMessage(ChatColour.translate(text));
	}
}
