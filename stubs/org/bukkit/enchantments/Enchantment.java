// Stand-in for the Bukkit API's org.bukkit.enchantments.Enchantment: the one enchantment the plug-in uses.
package org.bukkit.enchantments;

public class Enchantment {
	public static final Enchantment DURABILITY = new Enchantment();
}
