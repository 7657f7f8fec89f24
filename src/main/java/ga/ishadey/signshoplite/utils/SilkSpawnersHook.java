package ga.ishadey.signshoplite.utils;

import de.dustplanet.util.SilkUtil;

import org.bukkit.Bukkit;
import org.bukkit.inventory.ItemStack;

@SuppressWarnings("deprecation")
public class SilkSpawnersHook {

	/**
	 * SilkSpawners' spawner item for the mob whose id is the item's data value, or null when
	 * SilkSpawners is not installed.
	 */
	public static ItemStack getSpawner(ItemStack spawner) {
		// Both checks run before SilkUtil is touched, so it is never reached without SilkSpawners.
		if (!DependencyUtil.isClass("de.dustplanet.util.SilkUtil") || Bukkit.getPluginManager().getPlugin("SilkSpawners") == null)
			return null;
		// The data value is passed as the mob id; one spawner is made.
		return SilkUtil.hookIntoSilkSpanwers().newSpawnerItem(spawner.getDurability(), "", 1, false);
	}
}
