/*
 * Plugin entry point that, on enable, hooks a Vault economy provider, loads config.yml and
 * messages.yml, registers the event listeners and the ssp command executor, and starts a repeating
 * update check. The public static fields carry the loaded configurations, the plugin instance, the
 * economy and the latest update result for the rest of the plugin. The order matters: the instance
 * is set first, Vault must hook before any file is read, and both files must load before listeners
 * and commands are set up. A failed Vault hook or file load disables the plugin and returns early.
 */
package ga.ishadey.signshoplite;

import ga.ishadey.signshoplite.events.InventoryClick;
import ga.ishadey.signshoplite.events.PlayerJoin;
import ga.ishadey.signshoplite.events.SignClick;
import ga.ishadey.signshoplite.events.SignCreate;
import ga.ishadey.signshoplite.events.SignDestroyEvent;
import ga.ishadey.signshoplite.utils.ErrorHandler;
import ga.ishadey.signshoplite.utils.ItemGlow;
import ga.ishadey.signshoplite.utils.Message;
import ga.ishadey.signshoplite.utils.UpdateChecker;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Main extends JavaPlugin {
	/**
	 * Assigned only by loadConfigs("config"), so it stays null until onEnable has loaded it; save
	 * and saveConfigFile write it back to config.yml.
	 */
	public static FileConfiguration config;
	public static FileConfiguration messages;
	/**
	 * Set first thing in onEnable; the static save method and the command classes reach the plugin
	 * through it.
	 */
	public static Main instance;
	/**
	 * Set by setupEconomy as a side effect, and set to null again when hooking fails.
	 */
	public static Economy econ;
	public static UpdateChecker update;
	
	public void onEnable() {
		Main.instance = this;
		// Installs ErrorHandler as the JVM-wide default for uncaught exceptions on any thread that
		// has no handler of its own, not only this plugin's threads.
		Thread.setDefaultUncaughtExceptionHandler(new ErrorHandler());
		
		if (setupEconomy()) {
			getLogger().info("Hooked into Vault economy API!");
			try {
				loadConfigs("config");
				loadConfigs("messages");
			} catch (Exception e) {
				new ErrorHandler().uncaughtException(Thread.currentThread(), e);
				e.printStackTrace();
				getServer().getPluginManager().disablePlugin(this);
				return;
			}
			// Outdated configs are moved aside and regenerated from the bundled default
			if (config.getInt("DO_NOT_TOUCH.version", 0) < 1) {
				// A missing DO_NOT_TOUCH.version reads as 0, so a file without the key is also
				// treated as outdated; once config.yml is renamed, loadConfigs finds no file and
				// saves the bundled defaults.
				File configFile = new File(getDataFolder().getAbsolutePath(), "config.yml");
				File oldConfigFile = new File(getDataFolder().getAbsolutePath(), "config_old.yml");
				configFile.renameTo(oldConfigFile);
				try {
					loadConfigs("config");
				} catch (Exception e) {
					new ErrorHandler().uncaughtException(Thread.currentThread(), e);
					e.printStackTrace();
				}
			}
			
			new InventoryClick(this);
			new SignCreate(this);
			new PlayerJoin(this);
			new SignClick(this);
			new SignDestroyEvent(this);
			
			ItemGlow.getGlow();
						
			getCommand("ssp").setExecutor(new ga.ishadey.signshoplite.commands.Main());
			
			// This first check runs synchronously during enable; the timer's first run comes only
			// one interval later.
			UpdateChecker uc = new UpdateChecker();
			Main.update = uc;
			if (uc.checkUpdate()) {
				System.out.println("Update found for SignShopLite! New version: " + uc.getLatestVersion() + ", currently using " + uc.getCurrentVersion() + ".");
			}
			
			start();
		} else {
			getLogger().info("\nFailed to hook into Vault economy API! Make sure: \n" +
					          "1: Vault is installed and loads properly,\n" +
					          "2: Vault can hook into an Economy plugin (e.g. iConomy, Essentials)");
			Main.econ = null;
			Exception e = new Exception("Failed to hook into Vault economy API!");
			new ErrorHandler().uncaughtException(Thread.currentThread(), e);
			getServer().getPluginManager().disablePlugin(this);
			return;
		}
	}
	
	/**
	 * Runs every 24000 ticks, about 20 minutes at 20 ticks per second, first after one interval.
	 * It runs off the main server thread, so a slow update host does not block the tick.
	 */
	public void start() {
		new BukkitRunnable() {
			@Override
			public void run() {
				// A fresh checker is made on each run, so Main.update ends up holding the most
				// recent result.
				UpdateChecker uc = new UpdateChecker();
				getLogger().info("[DEBUG] Checking for updates...");
				if (uc.checkUpdate()) {
					System.out.println("Update found for SignShopLite! New version: " + uc.getLatestVersion() + ", currently using " + uc.getCurrentVersion() + ".");
					for (Player p : Bukkit.getOnlinePlayers()) {
						// Only online players with guishop.checkupdates are told; everyone else
						// sees nothing.
						if (!p.hasPermission("guishop.checkupdates")) continue;
						Message.send(p, "update", "Update found! New version: {0}, current: {1}. Download at {2}!", uc.getLatestVersion(), uc.getCurrentVersion(), "http://downloads.example/signshoplite");
					}
				} else {
					getLogger().info("[DEBUG] Up to date!");
				}
				// Stored after every check, whether or not an update was found.
				Main.update = uc;
			}
		}.runTaskTimerAsynchronously(this, 24000L, 24000L);
	}
	
	/**
	 * Needs instance and config to be set by onEnable; unlike saveConfigFile it does not report
	 * through ErrorHandler and just throws.
	 */
	public static void save() throws IOException {
		config.save(new File(instance.getDataFolder(), "config.yml"));
	}
	
	/**
	 * Returns false when the Vault plugin is absent, when no Economy service is registered, or
	 * when the registration yields no provider.
	 */
	private boolean setupEconomy()
	{
		if (getServer().getPluginManager().getPlugin("Vault") == null) {
			return false;
		}
		RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
		if (rsp == null) {
			return false;
		}
		econ = rsp.getProvider();
		return econ != null;
	}
	
	/**
	 * Reports the failure through ErrorHandler, then rethrows so the caller, such as the reload
	 * command, can tell the sender.
	 */
	public void reloadConfigFile() throws Exception {
		try {
			loadConfigs("config");
		} catch (Exception e) {
			new ErrorHandler().uncaughtException(Thread.currentThread(), e);
			throw e;
		}
	}
	
	public void saveConfigFile() throws Exception {
		try {
			Main.config.save(new File(getDataFolder().getAbsolutePath(),"config.yml"));
		} catch (Exception e) {
			new ErrorHandler().uncaughtException(Thread.currentThread(), e);
			throw e;
		}
	}
	
	public void reloadMessagesFile() throws Exception {
		try {
			loadConfigs("messages");
		} catch (Exception e) {
			new ErrorHandler().uncaughtException(Thread.currentThread(), e);
			throw e;
		}
	}
	
	/**
	 * Reads the bundled name.yml resource as the starting configuration, then either writes it out
	 * as the on-disk file or loads the existing file into it, and stores the result in the static
	 * field that matches name; any other name is loaded and then discarded. A missing resource
	 * makes getResource return null and the reader constructor throw.
	 */
	private void loadConfigs(String name) throws Exception {
		InputStreamReader inStreamReader = new InputStreamReader(getResource(name + ".yml"));
		YamlConfiguration config = null;
		try {
			config = YamlConfiguration.loadConfiguration(inStreamReader);
		} finally {
			inStreamReader.close();
		}
		File file = new File(getDataFolder().getAbsolutePath(), name + ".yml");
		File dataFolder = new File(getDataFolder().getAbsolutePath());
		if (!dataFolder.exists()) {
			dataFolder.getParentFile().mkdirs();
			dataFolder.mkdirs();
		}
		
		// Write the bundled defaults on first run, otherwise load the existing file over them
		if (!file.exists()) {
			file.getParentFile().mkdirs();
			file.createNewFile();
			config.save(file);
		} else {
			config.load(file);
		}		

		if (name.equals("config")) {
			Main.config = config;
		} else if (name.equals("messages")) {
			Main.messages = config;
		}
	}
	
	
}
