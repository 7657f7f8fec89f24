// Stand-in for the Bukkit API's org.bukkit.Bukkit: static access to the running server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	private static Server server;

	/** A new server replaces the last one, so each test can start afresh. */
	public static void setServer(Server server) {
		// Bukkit itself throws when a server is already set.
		Bukkit.server = server;
	}

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}

	public static BukkitScheduler getScheduler() {
		return server.getScheduler();
	}

	public static Collection<? extends Player> getOnlinePlayers() {
		return server.getOnlinePlayers();
	}

	public static boolean dispatchCommand(CommandSender sender, String commandLine) {
		return server.dispatchCommand(sender, commandLine);
	}

	public static Inventory createInventory(Object owner, int size, String title) {
		return server.createInventory(owner, size, title);
	}

	public static String getVersion() {
		return server.getVersion();
	}
}
