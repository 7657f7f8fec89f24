// Stand-in for the Bukkit API's org.bukkit.plugin.java.JavaPlugin: what the host hands a plug-in that it loads.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin implements Plugin {
	private Server server;
	private PluginDescriptionFile description;
	private File dataFolder;
	private Logger logger;
	private boolean enabled;

	public final void init(Server server, PluginDescriptionFile description, File dataFolder) {
		this.server = server;
		this.description = description;
		this.dataFolder = dataFolder;
		this.logger = Logger.getLogger(description.getName());
	}

	public void onEnable() {
	}

	/** Enabling calls onEnable. */
	public final void setEnabled(boolean enabled) {
		if (this.enabled == enabled)
			return;
		this.enabled = enabled;
		// Only enabling runs a hook here, whereas Bukkit's setEnabled(false) runs onDisable.
		if (enabled)
			onEnable();
	}

	public final boolean isEnabled() {
		return enabled;
	}

	public final String getName() {
		return description.getName();
	}

	public final Logger getLogger() {
		return logger;
	}

	public final File getDataFolder() {
		return dataFolder;
	}

	public final Server getServer() {
		return server;
	}

	public final PluginDescriptionFile getDescription() {
		return description;
	}

	public final PluginCommand getCommand(String name) {
		// Any plug-in's command is returned here, whereas Bukkit gives null unless this plug-in
		// owns it.
		return server.getPluginCommand(name);
	}

	/** The resource from the plug-in's classpath. */
	public final InputStream getResource(String filename) {
		return getClass().getClassLoader().getResourceAsStream(filename);
	}
}
