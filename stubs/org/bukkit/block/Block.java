// Stand-in for the Bukkit API's org.bukkit.block.Block: its type, and a sign's lines as its state.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
	private final Location location;
	private Material type = Material.AIR;
	private BlockState state;

	public Block(Location location) {
		this.location = location.clone();
	}

	public Material getType() {
		return type;
	}

	/** A sign post or wall sign gets empty lines; any other type has no state. */
	public void setType(Material type) {
		this.type = type;
		state = type == Material.SIGN_POST || type == Material.WALL_SIGN ? new Sign() : null;
	}

	public BlockState getState() {
		// Bukkit's getState never gives null, as this can.
		return state;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Location getLocation() {
		return location.clone();
	}
}
