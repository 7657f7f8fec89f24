// Stand-in for the Bukkit API's org.bukkit.inventory.ItemStack: type, amount, data value and meta.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack implements Cloneable {
	private Material type;
	private int amount;
	private short durability;
	private ItemMeta meta;

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.durability = damage;
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public short getDurability() {
		return durability;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	public int getMaxStackSize() {
		return type.getMaxStackSize();
	}

	/** A copy; an item with no meta gives an empty one. */
	public ItemMeta getItemMeta() {
		// Bukkit gives null for air; here every type gets a meta.
		return meta == null ? new ItemMeta() : meta.clone();
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta == null ? null : meta.clone();
		return true;
	}

	/** Same type, data value and meta; the amount may differ. */
	public boolean isSimilar(ItemStack stack) {
		return stack != null && type == stack.type && durability == stack.durability && getItemMeta().equals(stack.getItemMeta());
	}

	@Override
	public ItemStack clone() {
		ItemStack copy = new ItemStack(type, amount, durability);
		copy.setItemMeta(meta);
		return copy;
	}
}
