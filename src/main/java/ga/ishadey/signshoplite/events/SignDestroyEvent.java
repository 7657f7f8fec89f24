/*
 * Stops players without guishop.destroy from breaking a shop sign, or a block with a shop sign on
 * any of its six faces. A sign counts as a shop when its first line equals the translated
 * options.sign.topLine value. Breaks that are already cancelled are skipped.
 */
package ga.ishadey.signshoplite.events;

import ga.ishadey.signshoplite.Main;
import ga.ishadey.signshoplite.utils.ChatColour;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class SignDestroyEvent implements Listener {

	public SignDestroyEvent(Main plugin) {
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
	public void onDestroy(BlockBreakEvent e) {
		if(isShop(e.getBlock())) {
			if(!e.getPlayer().hasPermission("guishop.destroy")) {
				e.setCancelled(true);
			}
			return;
		}
		// Any other sign returns here, so a plain sign beside a shop sign can still be broken.
		if(e.getBlock().getType() == Material.SIGN || e.getBlock().getType() == Material.SIGN_POST || e.getBlock().getType() == Material.WALL_SIGN) { // they are breaking a sign, let's not continue.
			return;
		}
		World world = e.getBlock().getWorld();
		Block up = world.getBlockAt(e.getBlock().getLocation().add(0, 1, 0));
		Block down = world.getBlockAt(e.getBlock().getLocation().add(0, -1, 0));
		Block side1 = world.getBlockAt(e.getBlock().getLocation().add(1, 0, 0));
		Block side2 = world.getBlockAt(e.getBlock().getLocation().add(-1, 0, 0));
		Block side3 = world.getBlockAt(e.getBlock().getLocation().add(0, 0, 1));
		Block side4 = world.getBlockAt(e.getBlock().getLocation().add(0, 0, -1));
		// Only the six face neighbours are checked, so breaking the block a wall sign hangs on, or
		// the block under a sign post, is guarded, but diagonal blocks are not.
		if(isShop(up) || isShop(down) || isShop(side1) || isShop(side2) || isShop(side3) || isShop(side4)) {
			if(!e.getPlayer().hasPermission("guishop.destroy")) {
				e.setCancelled(true);
			}
		}
	}

	private boolean isShop(Block block) {
		if(block == null)
			return false;
		if(!(block.getType() == Material.SIGN || block.getType() == Material.SIGN_POST || block.getType() == Material.WALL_SIGN))
			return false;
		Sign sign = (Sign) block.getState();
		if(sign.getLine(0) == null)
			return false;
		return sign.getLine(0).equals(ChatColour.translate(Main.config.getString("options.sign.topLine", "&8[&2Shop&8]"))); // does line 0 match the prefix?
	}

}
