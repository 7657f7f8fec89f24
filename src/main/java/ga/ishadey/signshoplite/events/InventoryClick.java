/*
 * Turns a left click in the shop GUI, recognised by the top inventory's title equalling the
 * translated gui.title message, into a buy or sell through the Vault economy. Every click in that
 * GUI is cancelled, the traded ShopItem is looked up in GuiHandler.shops by player, and its prices
 * are per single item. Buying withdraws money before giving items, while selling deposits money
 * before taking them.
 */
package ga.ishadey.signshoplite.events;

import ga.ishadey.signshoplite.Main;
import ga.ishadey.signshoplite.utils.ChatColour;
import ga.ishadey.signshoplite.utils.CooldownManager;
import ga.ishadey.signshoplite.utils.GuiHandler;
import ga.ishadey.signshoplite.utils.ItemUtil;
import ga.ishadey.signshoplite.utils.Message;
import ga.ishadey.signshoplite.utils.ShopItem;
import ga.ishadey.signshoplite.utils.StringUtil;

import java.util.Arrays;
import java.util.List;

import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;

public class InventoryClick implements Listener {

	/**
	 * Per-player throttle shared by every click, built with 1000L and checked before each
	 * transaction.
	 */
	private CooldownManager cm;
	
	public InventoryClick(Main main) {
		main.getServer().getPluginManager().registerEvents(this, main);
		cm = new CooldownManager(1000L);
	}

	/**
	 * Click types that close the GUI instead of acting, such as shift, number-key, drop and border
	 * clicks.
	 */
	private List<ClickType> clicks = Arrays.asList(ClickType.CONTROL_DROP, ClickType.DROP, ClickType.NUMBER_KEY, ClickType.SHIFT_LEFT, ClickType.SHIFT_RIGHT, ClickType.UNKNOWN, ClickType.WINDOW_BORDER_LEFT, ClickType.WINDOW_BORDER_RIGHT);
	
	@EventHandler
	public void onClick(final InventoryClickEvent e) {
		Player player = (Player) e.getWhoClicked();
		if(!player.getOpenInventory().getTopInventory().getTitle().equals(ChatColour.translate(Main.messages.getString("gui.title")))) {
			return;
		}
		// Cancelled before any later check, so no click in the shop GUI moves an item, whatever
		// happens below.
		e.setCancelled(true);
		if(clicks.contains(e.getClick())) {
			player.closeInventory();
			return;
		}
		if(e.getClickedInventory() == null || !(e.getClickedInventory().getType() == InventoryType.CHEST) || !(e.getClick() == ClickType.LEFT) || e.getCurrentItem() == null)
			return;
		if(!GuiHandler.shops.containsKey(player)) {
			player.closeInventory();
			Message.send(player, "&cError: Our system thinks you're not in a Sign Shop, but you are. Please try re-opening the shop! This normally happens during reloads...");
			return;
		}
		if(!cm.check(player)) {
			return;
		}
		// addPlayer runs only once check has passed, so a click stopped by the cooldown does not
		// call it.
		cm.addPlayer(player.getUniqueId());
		// 0/5 = 1
		// 1/6 = 16
		// 2/7 = 32
		// 3/8 = 64
		ShopItem item = GuiHandler.shops.get(player);
		int operation = 0; // 0 for none, 1 for buy, 2 for sell
		int amount = 0;
		// Slots 0 to 3 buy and slots 5 to 8 sell, with amounts 1, 16, 32 and 64 in that order, so
		// slot 6 means sell 16; slot 4 keeps operation 0 and does nothing.
		if(e.getSlot() < 4) {
			operation = 1;
		}
		if(e.getSlot() > 4) {
			operation = 2;
		}
		if(e.getSlot() == 0 || e.getSlot() == 5) {
			amount = 1;
		}
		if(e.getSlot() == 1 || e.getSlot() == 6) {
			amount = 16;
		}
		if(e.getSlot() == 2 || e.getSlot() == 7) {
			amount = 32;
		}
		if(e.getSlot() == 3 || e.getSlot() == 8) {
			amount = 64;
		}
		if(operation == 0) {
			return;
		}
		ItemStack stack = item.item;
		stack.setAmount(amount);
		if(operation == 1) {
			// buy
			
			if(!ItemUtil.hasRoom(player, stack)) {
				Message.send(player, "buy.full", "&cYour inventory is too full to purchase that item.");
				return;
			}
			
			// A price of zero or less turns buying off, and the click ends without a message after
			// the room check.
			if(item.buyPrice <= 0) {
				return;
			}
			// The total is the unit price times the amount, e.g. 2.5 × 16 = 40.0.
			double buyPrice = item.buyPrice * amount;
			EconomyResponse response = Main.econ.withdrawPlayer(player, buyPrice);
			if(!response.transactionSuccess()) {
				Message.send(player, "money.notEnough", "&cYou do not have enough money for that purchase!");
				return;
			}
			ItemUtil.give(player, stack);
			Message.send(player, "buy.success", "Purchased item(s) for ${0}.", StringUtil.transform(buyPrice));
		} else if(operation == 2) {
			// sell
			if(!ItemUtil.has(player, stack)) {
				Message.send(player, "sell.itemless", "&cYou do not have enough items to sell.");
				return;
			}
			
			if(item.sellPrice <= 0) {
				return;
			}
			double sellPrice = item.sellPrice * amount;
			EconomyResponse response = Main.econ.depositPlayer(player, sellPrice);
			if(!response.transactionSuccess()) {
				Message.send(player, "money.error", "&cCould not add ${0} to your account. Error: {1}.", StringUtil.transform(sellPrice), response.errorMessage);
				return;
			}
			Message.send(player, "sell.success", "Sold item(s) for ${0}.", StringUtil.transform(sellPrice));
			ItemUtil.take(player, stack);
		}
	}
	
}
