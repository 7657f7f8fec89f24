// Stand-in for the Essentials plug-in's com.earth2me.essentials.api.IItemDb: item names to item stacks.
package com.earth2me.essentials.api;

import java.util.Locale;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class IItemDb {

	/** Reads "name", "id", "name:data" or "id:data"; throws for anything else. */
	public ItemStack get(String id) throws Exception {
		String[] parts = id.split(":");
		if (parts.length > 2 || id.endsWith(":"))
			throw new Exception("Unknown item name: " + id);
		Material material;
		if (parts[0].matches("\\d+")) {
			material = Material.getMaterial(Integer.parseInt(parts[0]));
		} else {
			try {
				material = Material.valueOf(parts[0].toUpperCase(Locale.ROOT));
			} catch (IllegalArgumentException e) {
				material = null;
			}
		}
		if (material == null || material == Material.AIR || (parts.length == 2 && !parts[1].matches("\\d+")))
			throw new Exception("Unknown item name: " + id);
		return new ItemStack(material, 1, parts.length == 2 ? Short.parseShort(parts[1]) : 0);
	}
}
