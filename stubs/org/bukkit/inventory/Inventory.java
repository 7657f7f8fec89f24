// Stand-in for the Bukkit API's org.bukkit.inventory.Inventory: slots that hold copies of what is put in.
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

public class Inventory {
	private final InventoryType type;
	private final String title;
	private final ItemStack[] items;

	public Inventory(InventoryType type, int size, String title) {
		this.type = type;
		this.title = title;
		this.items = new ItemStack[size];
	}

	public InventoryType getType() {
		return type;
	}

	public String getTitle() {
		return title;
	}

	public int getSize() {
		return items.length;
	}

	/** Null for an empty slot. */
	public ItemStack getItem(int index) {
		return items[index];
	}

	/** Holds a copy; a stack of amount 0 leaves the slot empty. */
	public void setItem(int index, ItemStack item) {
		items[index] = item == null || item.getAmount() <= 0 ? null : item.clone();
	}

	public int firstEmpty() {
		for (int i = 0; i < items.length; i++) {
			if (items[i] == null)
				return i;
		}
		return -1;
	}

	/** Fills similar partial stacks up to the max stack size, then empty slots; what does not fit is lost. */
	public void addItem(ItemStack... stacks) {
		// Returns nothing in this stub; Bukkit's addItem returns a map of the stacks that did not
		// fit.
		for (ItemStack stack : stacks) {
			int left = stack.getAmount();
			for (int i = 0; i < items.length && left > 0; i++) {
				if (items[i] != null && items[i].isSimilar(stack)) {
					int moved = Math.min(left, stack.getMaxStackSize() - items[i].getAmount());
					if (moved > 0) {
						items[i].setAmount(items[i].getAmount() + moved);
						left -= moved;
					}
				}
			}
			for (int i = firstEmpty(); i != -1 && left > 0; i = firstEmpty()) {
				setItem(i, stack);
				items[i].setAmount(Math.min(left, stack.getMaxStackSize()));
				left -= items[i].getAmount();
			}
		}
	}
}
