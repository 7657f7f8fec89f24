/*
 * Writes signs through the console and checks how [shop] signs are read. A valid sign gets the
 * configured header and B:/S: price lines. A bad item, missing prices or a price that is not a
 * number leave the lines as typed and send an error. Items resolve from names, ids and block
 * names, and from data values and spawners when those plug-ins are present.
 */
package ga.ishadey.signshoplite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import standin.ServerTest;

public class ShopSignTest extends ServerTest {

	@Test
	public void writesTheConfiguredLines() throws Exception {
		start();
		// An empty output means no error message was sent.
		assertEquals("", run("join alice *", "sign alice 0 64 0 [shop]|diamond|10|5"));
		assertEquals("&8[&2Shop&8]", line(0, 64, 0, 0));
		assertEquals("diamond", line(0, 64, 0, 1));
		// The price shows as 10.0, not the 10 that StringUtil.transform would give.
		assertEquals("&4B: &510.0", line(0, 64, 0, 2));
		assertEquals("&4S: &55.0", line(0, 64, 0, 3));
	}

	@Test
	public void refusesBadLinesAndLeavesTheSignAsTyped() throws Exception {
		start();
		run("join alice *");
		// An empty item line is reported as null.
		assertTrue(run("sign alice 0 64 0 [shop]||10|5").contains("Invalid item name &anull&c."));
		assertTrue(run("sign alice 1 64 0 [shop]|foobar|10|5").contains("Invalid item name &afoobar&c."));
		assertTrue(run("sign alice 2 64 0 [shop]|diamond||").contains("You must have a buy or sell price!"));
		assertTrue(run("sign alice 3 64 0 [shop]|diamond|abc|5").contains("Invalid float for input &eabc&c."));
		assertTrue(run("sign alice 4 64 0 [shop]|diamond:|10|5").contains("Invalid item name &adiamond:&c."));
		for (int x = 0; x < 5; x++)
			assertEquals("[shop]", line(x, 64, 0, 0));
	}

	@Test
	public void readsMaterialNamesIdsAndBlockNames() throws Exception {
		start();
		run("join alice *");
		// diamond:5 is accepted without Essentials and gives a plain DIAMOND in slot 0.
		assertEquals("", run("sign alice 0 64 0 [shop]|diamond sword|10|5", "sign alice 1 64 0 [shop]|264|10|5", "sign alice 2 64 0 [shop]|water|10|5", "sign alice 3 64 0 [shop]|diamond:5|10|5"));
		assertTrue(run("rightclick alice 3 64 0", "show alice").contains("0: DIAMOND x1 '&aBuy'"));
		// wall banner gives BANNER and map gives EMPTY_MAP, so block and short names map to their
		// item.
		assertTrue(run("sign alice 4 64 0 [shop]|wall banner|10|5", "rightclick alice 4 64 0", "show alice").contains("0: BANNER x1 '&aBuy'"));
		assertTrue(run("sign alice 5 64 0 [shop]|map|10|5", "rightclick alice 5 64 0", "show alice").contains("0: EMPTY_MAP x1 '&aBuy'"));
	}

	@Test
	public void readsDataValuesThroughEssentialsAndSpawnersThroughSilkSpawners() throws Exception {
		start("Vault", "Essentials", "SilkSpawners");
		run("join alice *");
		assertEquals("", run("sign alice 0 64 0 [shop]|diamond:5|10|5", "sign alice 1 64 0 [shop]|spawner:90|10|5"));
		// Mob id 90 gives a Pig Spawner, whose name appears on the slot-4 dragon egg.
		assertTrue(run("rightclick alice 1 64 0", "show alice").contains("4: DRAGON_EGG x1 '&aPurchasing Pig Spawner'"));
	}
}
