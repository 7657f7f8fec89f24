// Stand-in for the Essentials plug-in's com.earth2me.essentials.Essentials: its item database.
package com.earth2me.essentials;

import com.earth2me.essentials.api.IItemDb;

import org.bukkit.plugin.java.JavaPlugin;

public class Essentials extends JavaPlugin {
	private final IItemDb itemDb = new IItemDb();

	public IItemDb getItemDb() {
		return itemDb;
	}
}
