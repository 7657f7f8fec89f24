/*
 * Pairs an item stack with its buy and sell prices, in public fields that can be changed.
 */
package ga.ishadey.signshoplite.utils;

import org.bukkit.inventory.ItemStack;

public class ShopItem {
	public ItemStack item;
	public double buyPrice;
	public double sellPrice;

	public ShopItem(ItemStack item, double buyPrice, double sellPrice) {
		this.item = item;
		this.buyPrice = buyPrice;
		this.sellPrice = sellPrice;
	}
}
