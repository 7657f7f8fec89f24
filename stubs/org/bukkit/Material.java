// Stand-in for the Bukkit API's org.bukkit.Material (1.12 names): legacy id and max stack size.
package org.bukkit;

/**
 * Lists only a few of Bukkit's materials, so any other name or id finds nothing here.
 */
public enum Material {
	AIR(0, 0),
	STONE(1, 64),
	MOB_SPAWNER(52, 64),
	SIGN_POST(63, 64),
	WALL_SIGN(68, 64),
	DRAGON_EGG(122, 64),
	DIAMOND(264, 64),
	DIAMOND_SWORD(276, 1),
	SIGN(323, 16),
	WATER_BUCKET(326, 1),
	ENDER_PEARL(368, 16),
	EMPTY_MAP(395, 64),
	BANNER(425, 16);

	private final int id;
	private final int maxStackSize;

	Material(int id, int maxStackSize) {
		this.id = id;
		this.maxStackSize = maxStackSize;
	}

	public int getMaxStackSize() {
		return maxStackSize;
	}

	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id)
				return material;
		}
		return null;
	}
}
