// Stand-in for the Bukkit API's org.bukkit.inventory.PlayerInventory: the hotbar and main slots.
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

public class PlayerInventory extends Inventory {
	public PlayerInventory() {
		super(InventoryType.PLAYER, 36, "container.inventory");
	}
}
