/*
 * Builds a nine-slot shop inventory for one item. The middle slot shows the item as a dragon egg
 * with a "Purchasing" name. Slots 0 to 3 buy 1, 16, 32 or 64 of the item, and slots 5 to 8 sell
 * the same amounts. The inventory is built once in the constructor and can be opened for several
 * players. open records in the static shops map which ShopItem each player is viewing. Titles and
 * lore come from Main.messages.
 */
package ga.ishadey.signshoplite.utils;

import ga.ishadey.signshoplite.Main;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

@SuppressWarnings("deprecation")
public class GuiHandler {

	/**
	 * Keyed by Player and written on every open; this class never removes entries.
	 */
	public static Map<Player, ShopItem> shops = new HashMap<Player, ShopItem>();
	
	private ShopItem shopItem;
	/**
	 * One inventory per instance, titled by the colour-translated "gui.title" message.
	 */
	private Inventory inv = Bukkit.createInventory(null, 9, ChatColour.translate(Main.messages.getString("gui.title")));
	
	public GuiHandler(String item, double buyPrice, double sellPrice) {
		shopItem = new ShopItem(ItemUtil.getItem(item), buyPrice, sellPrice);
		
		// Two separate lookups, so turning the display into a dragon egg leaves realItem untouched.
		ItemStack display = ItemUtil.getItem(item);
		ItemStack realItem = ItemUtil.getItem(item);
		ItemMeta meta = display.getItemMeta();
		// With no custom name, the label is the material name with underscores turned into spaces,
		// passed through StringUtil.capitalise.
		String name = meta.hasDisplayName() ? meta.getDisplayName() : StringUtil.capitalise(display.getType().name().replace("_", " "));
		meta.setDisplayName(ChatColour.GREEN + "Purchasing " + name);
		display.setType(Material.DRAGON_EGG);
		display.setItemMeta(meta);
		
		inv.setItem(4, display);
		for (int i = 0; i < 4; i++) {
			// Buy slots pass the loop index, which createBuy maps to an amount. Sell slots pass
			// the amount itself.
			inv.setItem(i, createBuy(realItem, buyPrice, i));
		}
		
		for (int i = 5; i < 9; i++) {
			inv.setItem(i, createSell(realItem, sellPrice, (i == 5 ? 1 : i == 6 ? 16 : i == 7 ? 32 : 64)));
		}
	}
	
	public void open(Player player) {
		shops.put(player, shopItem);
		player.closeInventory();
		player.openInventory(inv);
	}
	
	private ItemStack createBuy(ItemStack item, double price, int amount) {
		
		// Indices 0, 1, 2 and 3 become 1, 16, 32 and 64; any other value is used unchanged.
		if (amount == 0)
			amount = 1;
		else if (amount == 1)
			amount = 16;
		else if (amount == 2)
			amount = 32;
		else if (amount == 3)
			amount = 64;
		
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(StringUtil.parse("gui.buy"));
		
		List<String> lore = Main.messages.getStringList("gui.buyLore");
		for (int i = 0; i < lore.size(); i++) {
			// {0} is the amount and {1} the total price. For example, buying 16 at 2.5 each fills
			// {1} with StringUtil.transform(40.0).
			lore.set(i, lore.get(i).replace("{0}", amount + "").replace("{1}", StringUtil.transform(amount*price)));
		}
		// A price of zero or less replaces the filled lore with a separate message list. Such
		// items also get no glow.
		if (price <= 0)
			lore = Main.messages.getStringList("gui.noBuyLore");
		
		meta.setLore(ChatColour.translate(lore));
		item.setItemMeta(meta);
		if (price > 0)
			item = ItemGlow.addGlow(item, 1);
		item.setAmount(amount);
		
		return item;
	}
	
	private ItemStack createSell(ItemStack item, double price, int amount) {
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(StringUtil.parse("gui.sell"));
		
		List<String> lore = Main.messages.getStringList("gui.sellLore");
		for (int i = 0; i < lore.size(); i++) {
			// Unlike the buy lore, the amount here also goes through StringUtil.transform.
			lore.set(i, lore.get(i).replace("{0}", StringUtil.transform(amount)).replace("{1}", StringUtil.transform(amount*price)));
		}
		if (price <= 0)
			lore = Main.messages.getStringList("gui.noSellLore");
		
		meta.setLore(ChatColour.translate(lore));
		item.setItemMeta(meta);
		if (price > 0)
			item = ItemGlow.addGlow(item, 1);
		item.setAmount(amount);
		
		return item;
	}
	
}
