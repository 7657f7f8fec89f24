// Stand-in for the Bukkit API's org.bukkit.World: blocks by position, AIR where none was set.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;

public class World {
	private final Map<String, Block> blocks = new HashMap<String, Block>();

	public Block getBlockAt(int x, int y, int z) {
		return getBlockAt(new Location(this, x, y, z));
	}

	public Block getBlockAt(Location location) {
		Block block = blocks.get(location.toString());
		if (block == null) {
			block = new Block(location);
			blocks.put(location.toString(), block);
		}
		return block;
	}
}
