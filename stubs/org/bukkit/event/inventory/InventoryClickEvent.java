// Stand-in for the Bukkit API's org.bukkit.event.inventory.InventoryClickEvent: a click on a slot of the window's top inventory.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
	private final Player whoClicked;
	private final int slot;
	private final ClickType click;

	public InventoryClickEvent(Player whoClicked, int slot, ClickType click) {
		this.whoClicked = whoClicked;
		this.slot = slot;
		this.click = click;
	}

	public Player getWhoClicked() {
		return whoClicked;
	}

	/**
	 * This is always the top inventory here, whereas Bukkit gives whichever inventory was clicked,
	 * or null for a click outside the window.
	 */
	public Inventory getClickedInventory() {
		return whoClicked.getOpenInventory().getTopInventory();
	}

	public ItemStack getCurrentItem() {
		return getClickedInventory().getItem(slot);
	}

	public int getSlot() {
		return slot;
	}

	public ClickType getClick() {
		return click;
	}
}
