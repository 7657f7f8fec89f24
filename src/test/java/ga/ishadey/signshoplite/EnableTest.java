/*
 * Enables the plug-in in three setups. With Vault it writes config.yml and messages.yml and
 * answers /ssp. Without Vault it ends up disabled, and a [shop] sign stays as typed. An outdated
 * config is moved to config_old.yml and a new one is written.
 */
package ga.ishadey.signshoplite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.junit.Test;

import standin.ServerTest;

public class EnableTest extends ServerTest {

	@Test
	public void enablesWithVaultAndWritesItsConfigs() throws Exception {
		start();
		assertTrue(dataFile("config.yml").isFile());
		assertTrue(dataFile("messages.yml").isFile());
		assertTrue(run("/ssp").contains("[CONSOLE] &6&lSignShopLite &7by"));
	}

	@Test
	public void disablesItselfWithoutVault() throws Exception {
		// Naming plug-ins drops the default Vault, so only Essentials is present.
		start("Essentials");
		assertFalse(Bukkit.getPluginManager().getPlugin("SignShopLite").isEnabled());
		run("join alice *", "sign alice 0 64 0 [shop]|diamond|10|5");
		assertEquals("[shop]", line(0, 64, 0, 0));
	}

	@Test
	public void movesAnOutdatedConfigAside() throws Exception {
		write("config.yml", "DO_NOT_TOUCH:\n  version: 0\n");
		start();
		assertTrue(new String(Files.readAllBytes(dataFile("config_old.yml").toPath()), "UTF-8").contains("version: 0"));
		assertTrue(new String(Files.readAllBytes(dataFile("config.yml").toPath()), "UTF-8").contains("version: 1"));
	}
}
