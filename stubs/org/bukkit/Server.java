// Stand-in for the Bukkit API's org.bukkit.Server: the members that the plug-in and Bukkit reach.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {
	PluginManager getPluginManager();

	ServicesManager getServicesManager();

	BukkitScheduler getScheduler();

	Collection<? extends Player> getOnlinePlayers();

	boolean dispatchCommand(CommandSender sender, String commandLine);

	PluginCommand getPluginCommand(String name);

	/**
	 * Takes any Object as owner, where Bukkit's takes an InventoryHolder.
	 */
	Inventory createInventory(Object owner, int size, String title);

	String getVersion();
}
