/*
 * Checks that bob, who has only guishop.use, cannot break a shop sign or the block under it but
 * can break a plain sign. alice, joined with *, can break both.
 */
package ga.ishadey.signshoplite;

import static org.junit.Assert.assertEquals;

import org.bukkit.Material;
import org.junit.Test;

import standin.ServerTest;

public class ProtectionTest extends ServerTest {

	@Test
	public void keepsShopSignsAndWhatTheyStandOnFromPlayersWithoutDestroy() throws Exception {
		start();
		run("join alice *", "join bob guishop.use", "sign alice 0 64 0 [shop]|diamond|10|5", "sign alice 5 64 0 plain");
		// The stone under the sign is the supporting block that must survive bob's break.
		block(0, 63, 0).setType(Material.STONE);
		run("break bob 0 64 0", "break bob 0 63 0", "break bob 5 64 0");
		assertEquals(Material.SIGN_POST, block(0, 64, 0).getType());
		assertEquals(Material.STONE, block(0, 63, 0).getType());
		assertEquals(Material.AIR, block(5, 64, 0).getType());
		run("break alice 0 63 0", "break alice 0 64 0");
		assertEquals(Material.AIR, block(0, 63, 0).getType());
		assertEquals(Material.AIR, block(0, 64, 0).getType());
	}
}
