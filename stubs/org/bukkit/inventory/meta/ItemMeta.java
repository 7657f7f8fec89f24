// Stand-in for the Bukkit API's org.bukkit.inventory.meta.ItemMeta: display name, lore, enchantments and flags.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

public class ItemMeta implements Cloneable {
	private String displayName;
	private List<String> lore;
	private Map<Enchantment, Integer> enchants = new HashMap<Enchantment, Integer>();
	private Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);

	public boolean hasDisplayName() {
		return displayName != null;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public List<String> getLore() {
		return lore == null ? null : new ArrayList<String>(lore);
	}

	public void setLore(List<String> lore) {
		this.lore = lore == null ? null : new ArrayList<String>(lore);
	}

	/**
	 * Any level is stored and the restriction flag is ignored. Bukkit refuses an out-of-range
	 * level unless that flag is set, and also returns true when an existing level changes.
	 */
	public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
		return enchants.put(enchantment, level) == null;
	}

	public void addItemFlags(ItemFlag... itemFlags) {
		for (ItemFlag flag : itemFlags)
			flags.add(flag);
	}

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof ItemMeta))
			return false;
		ItemMeta meta = (ItemMeta) other;
		return Objects.equals(displayName, meta.displayName) && Objects.equals(lore, meta.lore) && enchants.equals(meta.enchants) && flags.equals(meta.flags);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(displayName);
	}

	@Override
	public ItemMeta clone() {
		ItemMeta copy = new ItemMeta();
		copy.displayName = displayName;
		copy.setLore(lore);
		copy.enchants = new HashMap<Enchantment, Integer>(enchants);
		copy.flags = EnumSet.copyOf(flags);
		return copy;
	}
}
