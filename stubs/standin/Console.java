// Stand-in server console: reads lines from standard input and drives the stand-in server with them.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Console implements CommandSender {
	final StandInServer server;

	/** With no plug-ins named, Vault alone is installed. */
	public Console(File folder, String... plugins) throws Exception {
		server = new StandInServer(folder, Arrays.asList(plugins.length == 0 ? new String[] { "Vault" } : plugins));
	}

	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %4$s: %5$s%6$s%n");
		Console console = new Console(new File("target/server"), args);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line = in.readLine(); line != null; line = in.readLine())
			console.run(line);
	}

	/** One console line; see the README for what it may say. */
	public void run(String line) throws InterruptedException {
		String[] words = line.trim().split(" ");
		try {
			if (line.startsWith("/")) {
				server.dispatchCommand(this, line.substring(1));
				return;
			}
			if (words.length > 1 && words[1].startsWith("/")) {
				server.getPlayer(words[0]).performCommand(line.substring(line.indexOf('/') + 1));
				return;
			}
			// Lines that are not commands act out something a player does, mostly by firing the
			// event the server would fire for it; a real server console takes every line as a
			// command.
			if (words[0].equals("join")) {
				server.join(words[1], Arrays.asList(words).subList(2, words.length));
			} else if (words[0].equals("sign")) {
				Block block = block(words);
				block.setType(Material.SIGN_POST);
				String[] lines = Arrays.copyOf(line.split(" ", 6)[5].split("\\|", -1), 4);
				for (int i = 0; i < 4; i++)
					lines[i] = lines[i] == null ? "" : lines[i];
				SignChangeEvent event = call(new SignChangeEvent(server.getPlayer(words[1]), lines));
				for (int i = 0; i < 4 && !event.isCancelled(); i++)
					((Sign) block.getState()).setLine(i, event.getLine(i));
			} else if (words[0].equals("rightclick")) {
				call(new PlayerInteractEvent(server.getPlayer(words[1]), Action.RIGHT_CLICK_BLOCK, block(words)));
			} else if (words[0].equals("click")) {
				// Nothing moves after the event, cancelled or not, whereas on a real server an
				// uncancelled click moves the item.
				call(new InventoryClickEvent(server.getPlayer(words[1]), Integer.parseInt(words[2]), words.length > 3 ? ClickType.valueOf(words[3].toUpperCase()) : ClickType.LEFT));
			} else if (words[0].equals("break")) {
				Block block = block(words);
				if (!call(new BlockBreakEvent(block, server.getPlayer(words[1]))).isCancelled())
					block.setType(Material.AIR);
			} else if (words[0].equals("give")) {
				server.getPlayer(words[1]).getInventory().addItem(new ItemStack(Material.valueOf(words[2].toUpperCase()), Integer.parseInt(words[3])));
			} else if (words[0].equals("money")) {
				server.economy.setBalance(server.getPlayer(words[1]), Double.parseDouble(words[2]));
			} else if (words[0].equals("show")) {
				show(server.getPlayer(words[1]));
			} else if (words[0].equals("tick")) {
				// Ticks pass only when a line asks for them, whereas a real server runs twenty a
				// second on its own.
				for (int i = Integer.parseInt(words[1]); i > 0; i--)
					server.getScheduler().tick();
			} else if (words[0].equals("wait")) {
				Thread.sleep(Long.parseLong(words[1]));
			} else if (!line.trim().isEmpty()) {
				System.out.println("[server] unknown line: " + line);
			}
		} catch (RuntimeException e) {
			System.out.println("[server] could not run '" + line + "': " + e);
		}
	}

	private Block block(String[] words) {
		return server.world.getBlockAt(Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4]));
	}

	private <T extends Event> T call(T event) {
		server.getPluginManager().callEvent(event);
		return event;
	}

	/** The balance, the inventory, and the open window's title with each slot. */
	private void show(Player player) {
		System.out.println("[show] " + player.getName() + " balance " + server.economy.getBalance(player));
		System.out.println("[show] inventory" + slots(player.getInventory()));
		Inventory window = player.getOpenInventory().getTopInventory();
		System.out.println("[show] window '" + window.getTitle().replace('\u00a7', '&') + "'" + slots(window));
	}

	private String slots(Inventory inventory) {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < inventory.getSize(); i++) {
			ItemStack item = inventory.getItem(i);
			if (item == null)
				continue;
			ItemMeta meta = item.getItemMeta();
			List<String> lore = meta.getLore();
			text.append("\n[show]   ").append(i).append(": ").append(item.getType()).append(" x").append(item.getAmount())
					.append(meta.hasDisplayName() ? " '" + meta.getDisplayName() + "'" : "").append(lore == null ? "" : " " + lore);
		}
		return text.toString().replace('\u00a7', '&');
	}

	public void sendMessage(String message) {
		System.out.println("[CONSOLE] " + message.replace('\u00a7', '&'));
	}

	/** The console may do anything. */
	public boolean hasPermission(String permission) {
		return true;
	}

	public String getName() {
		return "CONSOLE";
	}
}
