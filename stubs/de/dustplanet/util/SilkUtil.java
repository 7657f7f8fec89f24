// Stand-in for the SilkSpawners plug-in's de.dustplanet.util.SilkUtil: spawner items for a mob id.
package de.dustplanet.util;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class SilkUtil {
	private static final Map<Short, String> MOBS = new HashMap<Short, String>();

	static {
		MOBS.put((short) 50, "Creeper");
		MOBS.put((short) 51, "Skeleton");
		MOBS.put((short) 54, "Zombie");
		MOBS.put((short) 90, "Pig");
		MOBS.put((short) 91, "Sheep");
		MOBS.put((short) 92, "Cow");
	}

	public static SilkUtil hookIntoSilkSpanwers() {
		return new SilkUtil();
	}

	/** A spawner for that mob, named after it where no custom name is given. */
	public ItemStack newSpawnerItem(short entityID, String customName, int amount, boolean forceLore) {
		ItemStack spawner = new ItemStack(Material.MOB_SPAWNER, amount, entityID);
		ItemMeta meta = spawner.getItemMeta();
		meta.setDisplayName(customName == null || customName.isEmpty() ? (MOBS.containsKey(entityID) ? MOBS.get(entityID) : "Unknown") + " Spawner" : customName);
		spawner.setItemMeta(meta);
		return spawner;
	}
}
