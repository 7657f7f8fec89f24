// Stand-in for the Bukkit API's org.bukkit.entity.Player: permissions, messages, commands, inventory and open window.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender, OfflinePlayer {
	private final String name;
	private final Set<String> permissions;
	private final PlayerInventory inventory = new PlayerInventory();
	private InventoryView view;

	/** Holds these permissions; "*" holds all. */
	public Player(String name, Collection<String> permissions) {
		this.name = name;
		this.permissions = new HashSet<String>(permissions);
		closeInventory();
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		// Hashed from the bare name here; offline-mode servers hash "OfflinePlayer:" followed by
		// the name.
		return UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
	}

	public boolean hasPermission(String permission) {
		return permissions.contains("*") || permissions.contains(permission);
	}

	/** Printed as [name] text, with colour codes shown as &-codes. */
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message.replace('\u00a7', '&'));
	}

	public boolean performCommand(String command) {
		return Bukkit.dispatchCommand(this, command);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public InventoryView getOpenInventory() {
		return view;
	}

	public InventoryView openInventory(Inventory top) {
		view = new InventoryView(top);
		return view;
	}

	/** With no window open, the player's own crafting view is open. */
	public void closeInventory() {
		openInventory(new Inventory(InventoryType.CRAFTING, 5, "container.crafting"));
	}

	public void updateInventory() {
	}
}
