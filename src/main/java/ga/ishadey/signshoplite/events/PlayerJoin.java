/*
 * On join, a player with guishop.checkupdates gets an update notice, but only if
 * Main.update.checkUpdate() reports one; the notice shows the latest and current versions.
 */
package ga.ishadey.signshoplite.events;

import ga.ishadey.signshoplite.Main;
import ga.ishadey.signshoplite.utils.Message;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class PlayerJoin implements Listener {

	public PlayerJoin(Main plugin) {
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		if(!e.getPlayer().hasPermission("guishop.checkupdates")) {
			return;
		}
		if(!Main.update.checkUpdate()) {
			return;
		}
		// Runs once, 30 ticks after the join (1.5 seconds at 20 ticks per second), so cancel() has
		// no later runs to stop.
		new BukkitRunnable() {
			
			@Override
			public void run() {
				Message.send(e.getPlayer(), "update", "Update found! New version: {0}, current: {1}. Download at {2}!",
						Main.update.getLatestVersion(), Main.update.getCurrentVersion(), "http://downloads.example/plugin");
				cancel();
			}
		}.runTaskLater(Main.instance, 30L);
	}
		
}
