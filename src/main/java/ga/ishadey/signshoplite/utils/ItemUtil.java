/*
 * Parses item strings (names, numeric ids, and "name:data"), checks player inventories, and moves
 * items in and out of them. getItem is the main lookup. It strips colour and splits off the data
 * value. findItem then tries a numeric id, the Essentials item database when that plugin is
 * loaded, MaterialFix aliases, and finally Material names. Mob spawners are swapped for a
 * SilkSpawners item when one is returned. give and take check hasRoom and has first, and all
 * inventory work covers slots 0 to 35 only.
 */
package ga.ishadey.signshoplite.utils;

import com.earth2me.essentials.Essentials;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

@SuppressWarnings("deprecation")
public class ItemUtil {
	
	public static ItemStack getEss(String name) {
		// The class check runs before the Essentials type is used. The method returns null when
		// the class is absent, the plugin isn't loaded, or the item database lookup throws.
		if (DependencyUtil.isClass("com.earth2me.essentials.Essentials")) {
			Essentials ess = (Essentials) Bukkit.getPluginManager().getPlugin("Essentials");
			if (ess == null)
				return null;
			
			try {
				return ess.getItemDb().get(name);
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}
	
	public static boolean hasRoom(Player player, ItemStack stack) {
		// A null stack only asks whether any slot is empty.
		if (stack == null) {
			if (player.getInventory().firstEmpty() != -1)
				return true;
			else
				return false;
		}

		int freeAmount = 0;
		for (int i = 0; i < 36; i++) {
			ItemStack slot = player.getInventory().getItem(i);

			if (slot == null) {
				// Each empty slot counts as a full stack of the item, and an occupied slot counts
				// only if it holds a similar item. Example: 40 dirt with max stack 64, one slot
				// holding 50 dirt and one empty slot: 14 + 64 = 78, which is at least 40, so the
				// result is true.
				freeAmount += stack.getMaxStackSize();
			} 
			
			else {
				int free = slot.getMaxStackSize() - slot.getAmount();
				if (slot.isSimilar(stack))
					freeAmount += free;
			}
		}
		if (freeAmount >= stack.getAmount())
			return true;
		else
			return false;
	}
	
	public static boolean has(Player player, ItemStack stack) {
		if (stack == null) {
			if (player.getInventory().firstEmpty() != -1)
				return true;
			else
				return false;
		}

		int amount = 0;

		for (int i = 0; i < 36; i++) {
			ItemStack slot = player.getInventory().getItem(i);

			// isSimilar ignores amount, so every matching slot adds its count toward the requested
			// amount.
			if (slot != null && slot.isSimilar(stack))
				amount += slot.getAmount();
		}
		if (amount >= stack.getAmount())
			return true;
		else
			return false;
	}
	
	public static boolean give(Player player, ItemStack stack) {
		if (!hasRoom(player, stack))
			return false;

		if (stack.getAmount() == 1)
			player.getInventory().addItem(stack);

		else if (stack.getAmount() == 16) {
			// Items whose max stack is 1 or 16 are added as clones of that size. For example, 64
			// items that stack to 16 are added as four stacks of 16.
			if (stack.getMaxStackSize() == 1) {
				for (int i = 0; i < 16; i++) {
					ItemStack item = stack.clone();
					item.setAmount(1);
					player.getInventory().addItem(item);
				}
				return true;
			} else {
				player.getInventory().addItem(stack);
			}
		}

		else if (stack.getAmount() == 32) {
			if (stack.getMaxStackSize() == 1) {
				for (int i = 0; i < 32; i++) {
					ItemStack item = stack.clone();
					item.setAmount(1);
					player.getInventory().addItem(item);
				}
				return true;
			} else if (stack.getMaxStackSize() == 16) {
				ItemStack item = stack.clone();
				item.setAmount(16);
				player.getInventory().addItem(item);
				player.getInventory().addItem(item);
			} else {
				player.getInventory().addItem(stack);
			}
		}

		else if (stack.getAmount() == 48) {
			if (stack.getMaxStackSize() == 1) {
				for (int i = 0; i < 48; i++) {
					ItemStack item = stack.clone();
					item.setAmount(1);
					player.getInventory().addItem(item);
				}
				return true;
			} else if (stack.getMaxStackSize() == 16) {
				for (int i = 0; i < 3; i++) {
					ItemStack item = stack.clone();
					item.setAmount(16);
					player.getInventory().addItem(item);
				}
				return true;
			} else {
				player.getInventory().addItem(stack);
			}
		}

		else if (stack.getAmount() == 64) {
			if (stack.getMaxStackSize() == 1) {
				for (int i = 0; i < 64; i++) {
					ItemStack item = stack.clone();
					item.setAmount(1);
					player.getInventory().addItem(item);
				}
				return true;
			} else if (stack.getMaxStackSize() == 16) {
				for (int i = 0; i < 4; i++) {
					ItemStack item = stack.clone();
					item.setAmount(16);
					player.getInventory().addItem(item);
				}
				return true;
			} else {
				player.getInventory().addItem(stack);
			}
		}

		return true;
	}
	
	public static boolean take(Player player, ItemStack stack) {
		if (!has(player, stack))
			return false;

		int amount = stack.getAmount();
		for (int i = 0; i < 36; i++) {
			ItemStack slot = player.getInventory().getItem(i);

			if (slot != null && slot.isSimilar(stack)) {
				// Walks the slots taking from each similar one until amount reaches zero. Example:
				// taking 20 from slots of 12 and 30 clears the first slot (amount 8), then leaves
				// 22 in the second. Later matches subtract 0.
				if (amount - slot.getAmount() <= 0) {
					slot.setAmount(slot.getAmount() - amount);
					amount = 0;
					player.getInventory().setItem(i, slot);
					
				} else {
					amount -= slot.getAmount();
					player.getInventory().setItem(i, null);
				}
				player.updateInventory();
			}
		}

		// If fewer items were found than requested, the ones already removed (the requested amount
		// minus what is still missing) are given back, and the call reports failure.
		if (amount > 0) {
			ItemStack toGive = stack.clone();
			toGive.setAmount(toGive.getAmount() - amount);
			give(player, toGive);

			return false;
		}

		else if (amount < 0) {
			ItemStack toGive = stack.clone();
			toGive.setAmount(amount * -1);
			give(player, toGive);

			return false;
		}

		return true;
	}

	public static boolean isSignItem(String value) {
		value = ChatColour.stripColour(value);
		
		// A value containing a colon must be exactly name:integer.
		if (value.contains(":")) {
			String[] val = value.split(":");
			if (val.length != 2 || !NumberUtil.isInt(val[1]))
				return false;
		}
		
		// This lookup only checks for a mob spawner. A spawner is valid when SilkSpawners returns
		// an item, or when the server version string contains 1.6 or 1.7.
		ItemStack v = getItem("¬" + (value.contains(":") ? value : value + ":90"));
		if (v != null && v.getType() == Material.MOB_SPAWNER) {
			ItemStack spawner = SilkSpawnersHook.getSpawner(v);
			if (spawner == null && (Bukkit.getVersion().contains("1.7") || Bukkit.getVersion().contains("1.6")))
				return true;
			
			if (spawner != null)
				return true;
		}
		
		// The data value is checked above; the name or id is looked up without it.
		value = value.split(":")[0];
		// A numeric id is valid only if Material knows it.
		if (NumberUtil.isInt(value)) {
			if (Material.getMaterial(NumberUtil.getInt(value)) != null)
				return true;
			else
				return false;
		}
		
		if (getEss(value) != null)
			return true;
		
		// A MaterialFix constant must exist and its proper field must name a Material. Otherwise
		// the plain Material name is tried, and AIR is rejected.
		try {
			MaterialFix.valueOf(format(value));
			Material.valueOf(MaterialFix.valueOf(format(value)).proper);
			return true;
		} catch (Exception e) {
			
			try {
				Material.valueOf(format(value));
				if (Material.valueOf(format(value)) == Material.AIR)
					return false;
			} catch (Exception e1) {
				return false;
			}
			
		}
		
		return true;
	}

	public static ItemStack getItem(String value) {
		
		boolean hasPrefix = value.startsWith("¬");
		if (hasPrefix)
			value = value.replaceFirst("¬", "");
		
		value = ChatColour.stripColour(value);

		// -1 means no data value was given, so the found item's own durability is kept, for
		// example on an Essentials item.
		int data = -1;
		String baseName = value;
		if (value.contains(":")) {
			String[] val = value.split(":");
			if (val.length != 2 || !NumberUtil.isInt(val[1]))
				return null;
			
			data = NumberUtil.getInt(val[1]);
			baseName = val[0];
		}
		
		ItemStack item = findItem(value);
		if (item != null) {
			item.setDurability(data == -1 ? item.getDurability() : (short) data);
		}
		
		data = data == -1 ? 0 : data;
		
		// && binds tighter than ||. So this branch runs when the found item is a spawner, or when
		// the base name is spawner, mobspawner or 52, even if the lookup returned null.
		// "spawner:50" thus becomes a spawner with durability 50. If SilkSpawners returns nothing
		// on a newer version, that plain spawner is returned.
		if (item != null && item.getType() == Material.MOB_SPAWNER || baseName.equalsIgnoreCase("spawner") || baseName.equalsIgnoreCase("mobspawner") || baseName.equalsIgnoreCase("52")) {
			item = new ItemStack(Material.MOB_SPAWNER, 1, (short) data);
			
			ItemStack spawner = SilkSpawnersHook.getSpawner(item);
			if (spawner == null && (Bukkit.getVersion().contains("1.7") || Bukkit.getVersion().contains("1.6")))
				return item;
			
			if (spawner != null)
				return spawner;
		}
		
		return item;
	}
	
	private static ItemStack findItem(String value) {
		
		value = ChatColour.stripColour(value);

		int data = 0;
		if (value.contains(":")) {
			String[] val = value.split(":");
			// On the getItem path, values that don't split into exactly two parts were already
			// rejected, so val[1] exists there.
			if (!NumberUtil.isInt(val[1]) || val.length > 2)
				return null;
			
			data = NumberUtil.getInt(val[1]);
			value = val[0];
		}
		
		if (NumberUtil.isInt(value)) {
			Material m = Material.getMaterial(NumberUtil.getInt(value));
			return m == null ? null : new ItemStack(m, 1, (short)data);
		}
		
		// The Essentials item is returned as is; getItem applies any data value afterward.
		if (getEss(value) != null)
			return getEss(value);
		
		Material m = null;

		// MaterialFix aliases take priority. An unknown alias falls through to the plain Material
		// name, and AIR rethrows so the method returns null.
		try {
			m = Material.valueOf(MaterialFix.valueOf(format(value)).proper);
		} catch (Exception e) {
			
			try {
				m = Material.valueOf(format(value));
				if (m == Material.AIR)
					throw e;
			} catch (Exception e1) {
				return null;
			}
			
		}

		return m == null || m == Material.AIR ? null : new ItemStack(m, 1, (short)data);
	}
	
	private static ItemStack getItem2(String value) {
		
		value = ChatColour.stripColour(value);

		int data = 0;
		if (value.contains(":")) {
			String[] val = value.split(":");
			if (!NumberUtil.isInt(val[1]) || val.length > 2)
				return null;
			
			data = NumberUtil.getInt(val[1]);
			// As in findItem, the data value is removed before the name lookup.
			value = val[0];
		}
		
		if (NumberUtil.isInt(value)) {
			Material m = Material.getMaterial(NumberUtil.getInt(value));
			return m == null ? null : new ItemStack(m, 1, (short)data);
		}
		
		if (getEss(value) != null) {
			return getEss(value);
		}
		
		Material m;

		try {
			// Same order as findItem. Here a failed plain lookup sets m to null instead of
			// returning early, and the final check turns null or AIR into null.
			m = Material.valueOf(MaterialFix.valueOf(format(value)).proper);
		} catch (Exception e) {
			
			try {
				m = Material.valueOf(format(value));
			} catch (Exception e1) {
				m = null;
			}
			
		}

		return m == null || m == Material.AIR ? null : new ItemStack(m, 1, (short)data);
	}

	private static String format(String toFormat) {
		// Turns user text into enum constant form, for example "diamond sword" into
		// "DIAMOND_SWORD".
		return toFormat.toUpperCase().replace(" ", "_");
	}
}
