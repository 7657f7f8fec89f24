/*
 * Makes an item glow by giving it an enchantment and hiding it. getGlow picks DURABILITY once and
 * caches it. addGlow changes the given stack's meta and returns that same stack.
 */
package ga.ishadey.signshoplite.utils;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Makes items shine: an enchantment that the item hides.
 */
public class ItemGlow {
	private static Enchantment glow;

	public static Enchantment getGlow() {
		if (glow == null)
			glow = Enchantment.DURABILITY;
		return glow;
	}

	public static ItemStack addGlow(ItemStack item, int level) {
		ItemMeta meta = item.getItemMeta();
		meta.addEnchant(getGlow(), level, true);
		meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		item.setItemMeta(meta);
		return item;
	}
}
