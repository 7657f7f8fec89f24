package ga.ishadey.signshoplite.events;

import ga.ishadey.signshoplite.Main;
import ga.ishadey.signshoplite.utils.ChatColour;
import ga.ishadey.signshoplite.utils.ErrorHandler;
import ga.ishadey.signshoplite.utils.GuiHandler;
import ga.ishadey.signshoplite.utils.ItemUtil;
import ga.ishadey.signshoplite.utils.NumberUtil;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * Opens the shop GUI when a player right-clicks a shop sign whose price lines can be read.
 */
public class SignClick implements Listener {

	public SignClick(Main plugin) {
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		try {
			if(!(e.getAction() == Action.RIGHT_CLICK_BLOCK)) {
				return;
			}
			if(!(e.getClickedBlock().getType() == Material.SIGN_POST || e.getClickedBlock().getType() == Material.WALL_SIGN)) {
				return;
			}
			Sign sign = (Sign) e.getClickedBlock().getState();
			// The top line is compared with colours applied, so it must match the text written by
			// SignCreate exactly.
			if(!(sign.getLine(0).equals(ChatColour.translate(Main.config.getString("options.sign.topLine", "&8[&2Shop&8]"))))) {
				return;
			}
			// this method returns if it is VALID, so if invalid then we don't want to continue and return
			if(!isValid(sign.getLine(2), sign.getLine(3))) { // sign.line(2) is BUY, sign.line(3) is SELL
				return;
			}
			if(!e.getPlayer().hasPermission("guishop.use")) {
				return;
			}
			e.setCancelled(true);
			String line = sign.getLine(1).replace(" ", "_");
			// Spaces on the item line are turned into underscores before the item name is looked
			// up.
			if(!ItemUtil.isSignItem(line)) {
				e.getPlayer().sendMessage(ChatColour.RED + "An unexpected error occured. This is an invalid sign.");
				return;
			}
			double bp = getBuy(sign.getLine(2));
			double sp = getSell(sign.getLine(3));
			GuiHandler gui = new GuiHandler(line, bp, sp);
			gui.open(e.getPlayer());
		} catch (Exception ee) {
			// Any exception from a malformed sign or block state is passed to the plugin's error
			// handler, so the event is not left to fail.
			new ErrorHandler().uncaughtException(Thread.currentThread(), ee);
		}
	}

	/**
	 * Removes the template text before and after %price% from each line, then requires both lines
	 * to read as numbers.
	 */
	public boolean isValid(String buyLine, String sellLine) {
		String buyTemplate = Main.config.getString("options.sign.buyPrice", "&4B: &5%price%").toLowerCase();
		String sellTemplate = Main.config.getString("options.sign.sellPrice", "&4S: &5%price%").toLowerCase();
		// A template without %price% cannot be matched, so the sign is never treated as valid.
		if(!buyTemplate.contains("%price%") || !sellTemplate.contains("%price%")) {
			return false;
		}
		buyTemplate = ChatColour.stripColour(buyTemplate);
		sellTemplate = ChatColour.stripColour(sellTemplate);
		buyLine = ChatColour.stripColour(buyLine).toLowerCase();
		sellLine = ChatColour.stripColour(sellLine).toLowerCase();
		try {
			// The template parts are used as regular expressions in replaceFirst, so characters
			// with special meaning in a regex change what gets removed.
			buyLine = buyLine.replaceFirst(buyTemplate.split("%price%")[0], "");
			sellLine = sellLine.replaceFirst(sellTemplate.split("%price%")[0], "");
			// The price tag does not need to be the last object in a template, in which case we must look for another section of strip.
			if(buyTemplate.split("%price%").length >= 2) { // if the price is NOT at the end of the template
				buyLine = buyLine.replaceFirst(buyTemplate.split("%price%")[1], "");
			}
			if(sellTemplate.split("%price%").length >= 2) {
				sellLine = sellLine.replaceFirst(sellTemplate.split("%price%")[1], "");
			}
		} catch (Exception e) {
			e.printStackTrace();
			new ErrorHandler().uncaughtException(Thread.currentThread(), e);
		}
		if(!(NumberUtil.isFloat(buyLine) && NumberUtil.isFloat(sellLine))) {
			return false;
		}
		return true;
	}

	/**
	 * Reads the buy price from the sign by removing the template text and every character that is
	 * not a digit or a dot. With template "B: %price%", "B: 12.5" gives 12.5.
	 */
	public double getBuy(String line) {
		String template = Main.config.getString("options.sign.buyPrice", "&4B: &5%price%").toLowerCase();
		if(!template.contains("%price%")) {
			return 0;
		}
		template = ChatColor.stripColor(ChatColour.translate(template)); // stripColor
		line = ChatColor.stripColor(ChatColour.translate(line)); // stripColor
		try {
			line = line.replaceFirst(template.split("%price%")[0], ""); // replace the first portion
			// The price tag does not need to be the last object in a template, in which case we must look for another section of strip.
			if(template.split("%price%").length >= 2) { // if the price is NOT at the end of the template
				line = line.replaceFirst(template.split("%price%")[1], "");
			}
		} catch (Exception e) {
			e.printStackTrace();
			new ErrorHandler().uncaughtException(Thread.currentThread(), e);
		}
		return NumberUtil.getFloat(line.replaceAll("[^0-9.]", ""));
	}

	/**
	 * Reads the sell price in the same way as getBuy, using the sell template.
	 */
	public double getSell(String line) {
		String template = Main.config.getString("options.sign.sellPrice", "&4S: &5%price%").toLowerCase();
		if(!template.contains("%price%")) {
			return 0;
		}
		template = ChatColor.stripColor(ChatColour.translate(template)); // stripColor
		line = ChatColor.stripColor(ChatColour.translate(line)); // stripColor
		try {
			line = line.replaceFirst(template.split("%price%")[0], ""); // replace the first portion
			// The price tag does not need to be the last object in a template, in which case we must look for another section of strip.
			if(template.split("%price%").length >= 2) { // if the price is NOT at the end of the template
				line = line.replaceFirst(template.split("%price%")[1], "");
			}
		} catch (Exception e) {
			e.printStackTrace();
			new ErrorHandler().uncaughtException(Thread.currentThread(), e);
		}
		return NumberUtil.getFloat(line.replaceAll("[^0-9.]", ""));
	}

}
