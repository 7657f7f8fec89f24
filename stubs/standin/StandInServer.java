// Stand-in for a Bukkit game server: installs the other plug-ins, loads this one from plugin.yml, and plays the host's part for it.
package standin;

import com.earth2me.essentials.Essentials;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class StandInServer implements Server {
	private final File folder;
	private final PluginManager pluginManager = new PluginManager();
	private final ServicesManager servicesManager = new ServicesManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final Map<String, PluginCommand> commands = new LinkedHashMap<String, PluginCommand>();
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	final World world = new World();
	final MemoryEconomy economy = new MemoryEconomy();

	/**
	 * Replaces the last server. The installed plug-ins are named from Vault, Essentials and
	 * SilkSpawners; Vault comes with the stand-in economy as its Economy service.
	 */
	@SuppressWarnings("unchecked")
	public StandInServer(File folder, List<String> installed) throws Exception {
		this.folder = folder;
		Bukkit.setServer(this);
		if (installed.contains("Vault"))
			servicesManager.register(Economy.class, economy, install(new JavaPlugin(), new PluginDescriptionFile("Vault", "1.6", "")));
		if (installed.contains("Essentials"))
			install(new Essentials(), new PluginDescriptionFile("Essentials", "2.17", ""));
		if (installed.contains("SilkSpawners"))
			install(new JavaPlugin(), new PluginDescriptionFile("SilkSpawners", "5.0", ""));

		PluginDescriptionFile description = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		for (Map.Entry<String, Map<String, Object>> command : description.getCommands().entrySet()) {
			Object aliases = command.getValue().get("aliases");
			commands.put(command.getKey(), new PluginCommand(command.getKey(), (String) command.getValue().get("usage"),
					aliases == null ? new ArrayList<String>() : (List<String>) aliases));
		}
		install((JavaPlugin) Class.forName(description.getMain()).newInstance(), description);
	}

	private JavaPlugin install(JavaPlugin plugin, PluginDescriptionFile description) {
		plugin.init(this, description, new File(folder, "plugins/" + description.getName()));
		pluginManager.enablePlugin(plugin);
		return plugin;
	}

	Player join(String name, Collection<String> permissions) {
		Player player = new Player(name, permissions);
		players.put(name, player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}

	Player getPlayer(String name) {
		if (!players.containsKey(name))
			throw new IllegalArgumentException("no player " + name + " has joined");
		return players.get(name);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public Collection<? extends Player> getOnlinePlayers() {
		return players.values();
	}

	/** The first word is matched against each command's name and aliases; the rest are its arguments. */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		for (PluginCommand command : commands.values()) {
			if (command.getName().equalsIgnoreCase(words[0]) || command.getAliases().contains(words[0].toLowerCase()))
				return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
		sender.sendMessage("Unknown command. Type \"/help\" for help.");
		return false;
	}

	/**
	 * Looks up only the exact command name as written in plugin.yml, unlike Bukkit, which also
	 * finds a command by one of its aliases and ignores case.
	 */
	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	/**
	 * Ignores the owner and always builds a chest-type inventory, unlike Bukkit, which keeps the
	 * owner as the inventory's holder.
	 */
	public Inventory createInventory(Object owner, int size, String title) {
		return new Inventory(InventoryType.CHEST, size, title);
	}

	/**
	 * Gives a fixed string, unlike Bukkit, which reports the running server build.
	 */
	public String getVersion() {
		return "StandIn (MC: 1.12.2)";
	}
}
