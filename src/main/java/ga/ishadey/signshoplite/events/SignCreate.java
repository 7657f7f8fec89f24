package ga.ishadey.signshoplite.events;

import ga.ishadey.signshoplite.Main;
import ga.ishadey.signshoplite.utils.ChatColour;
import ga.ishadey.signshoplite.utils.ItemUtil;
import ga.ishadey.signshoplite.utils.Message;
import ga.ishadey.signshoplite.utils.NumberUtil;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;

public class SignCreate implements Listener {

	public SignCreate(Main plugin) {
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	/**
	 * HIGHEST priority without ignoreCancelled, so it runs late and still runs on changes another
	 * listener cancelled.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPlace(SignChangeEvent e) {
		if(!e.getPlayer().hasPermission("guishop.create")) {
			return;
		}
		String topExpected = "[shop]";
		String one = noNull(e.getLine(0));
		String two = noNull(e.getLine(1));
		String three = noNull(e.getLine(2));
		String four = noNull(e.getLine(3));
		if(!one.equalsIgnoreCase(topExpected)) {
			return;
		}
		if(!ItemUtil.isSignItem(two)) {
			Message.send(e.getPlayer(), "sign.errorInvalidItem", "&cInvalid item name &a{0}&c. Create custom items with &e/ssp create&c.", two.isEmpty() ? "null" : two);
			return;
		}
		// Only both prices being empty is rejected; an empty one stays 0 and is written as 0.0.
		if(ChatColour.stripColour(three).isEmpty() && ChatColour.stripColour(four).isEmpty()) {
			Message.send(e.getPlayer(), "sign.noPrice", "&cYou must have a buy or sell price!");
			return;
		}
		double buyPrice = 0;
		double sellPrice = 0;
		if(!three.isEmpty()) { // if they specified a buy price
			// A given price must parse and be above zero, so 0 or -5 is refused.
			if(!NumberUtil.isFloat(three) || (NumberUtil.getFloat(three) <= 0)) {
				Message.send(e.getPlayer(), "parse.invalidFloat", "&cInvalid float for input &e{0}&c.", three);
				return;
			}
			buyPrice = NumberUtil.getFloat(three);
		}
		if(!four.isEmpty()) {
			if(!NumberUtil.isFloat(four) || (NumberUtil.getFloat(four) <= 0)) {
				Message.send(e.getPlayer(), "parse.invalidFloat", "&cInvalid float for input &e{0}&c.", four);
				return;
			}
			sellPrice = NumberUtil.getFloat(four);
		}
		e.setLine(0, getLine("topLine", "&8[&2Shop&8]"));
		e.setLine(2, getLine("buyPrice", "&4B: &5%price%").replace("%price%", String.valueOf(buyPrice)));
		e.setLine(3, getLine("sellPrice", "&4S: &5%price%").replace("%price%", String.valueOf(sellPrice)));
	}

	private String getLine(String section, String defaultVal) {
		String toReturn = Main.config.getString("options.sign." + section);
		if(toReturn == null)
			toReturn = defaultVal;
		// Price templates lacking %price% fall back to the default, so the price always appears on
		// the sign.
		if(section.contains("Price") && !toReturn.contains("%price%"))
			toReturn = defaultVal;
		return ChatColour.translate(toReturn);
	}

	private String noNull(String value) {
		if(value == null)
			return "";
		return ChatColour.stripColour(value);
	}

}
