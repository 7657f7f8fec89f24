// Stand-in for the Bukkit API's org.bukkit.OfflinePlayer: what the economy keys accounts by.
package org.bukkit;

public interface OfflinePlayer {
	String getName();
}
