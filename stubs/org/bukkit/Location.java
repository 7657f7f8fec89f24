// Stand-in for the Bukkit API's org.bukkit.Location: a block position in a world.
package org.bukkit;

public class Location {
	private final World world;
	private int x, y, z;

	public Location(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return world;
	}

	/** Moves this location and returns it, as the real one does. */
	public Location add(int x, int y, int z) {
		this.x += x;
		this.y += y;
		this.z += z;
		return this;
	}

	@Override
	public Location clone() {
		return new Location(world, x, y, z);
	}

	@Override
	public String toString() {
		return x + "," + y + "," + z;
	}
}
