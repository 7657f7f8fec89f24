/*
 * Trades at a diamond sign that buys at 10 and sells at 2.5. The tests cover the window layout and
 * who may open it, and buying or selling only with enough money or items. They also cover one
 * trade per player a second, stacks capped at the item's maximum, and prices read back when text
 * follows them.
 */
package ga.ishadey.signshoplite;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import standin.ServerTest;

public class ShopTradeTest extends ServerTest {

	/** A diamond shop at 0 64 0 buying at 10 and selling at 2.5, and bob, who may use it. */
	private void shop(String item) throws Exception {
		start();
		run("join alice *", "join bob guishop.use", "sign alice 0 64 0 [shop]|" + item + "|10|2.5");
	}

	@Test
	public void opensTheWindowForPlayersWithUse() throws Exception {
		shop("diamond");
		String show = run("rightclick bob 0 64 0", "show bob");
		assertTrue(show.contains("window '&2Sign Shop'"));
		// Slot 3's 64 diamonds at 10 each cost 640, and slot 7's 32 at 2.5 fetch 80.
		assertTrue(show.contains("0: DIAMOND x1 '&aBuy' [&7Buy 1 for &a$10]"));
		assertTrue(show.contains("3: DIAMOND x64 '&aBuy' [&7Buy 64 for &a$640]"));
		assertTrue(show.contains("4: DRAGON_EGG x1 '&aPurchasing Diamond'"));
		assertTrue(show.contains("7: DIAMOND x32 '&cSell' [&7Sell 32 for &a$80]"));
		// carol lacks guishop.use, so her right-click leaves her in her own crafting view.
		run("join carol", "rightclick carol 0 64 0");
		assertTrue(run("show carol").contains("window 'container.crafting'"));
		// A buy template that no longer matches the sign's B: line stops the sign from being read
		// as a shop, even for dave.
		write("config.yml", "options:\n  sign:\n    buyPrice: '&4Buy: &5%price%'\n");
		run("/ssp reload", "join dave guishop.use", "rightclick dave 0 64 0");
		assertTrue(run("show dave").contains("window 'container.crafting'"));
	}

	@Test
	public void buysWithEnoughMoneyOnly() throws Exception {
		shop("diamond");
		// Slot 1 buys 16 for 160, which leaves 40 of the 200.
		String out = run("money bob 200", "rightclick bob 0 64 0", "click bob 1", "show bob");
		assertTrue(out.contains("[bob] Purchased item(s) for $160."));
		assertTrue(out.contains("bob balance 40.0\n[show] inventory\n[show]   0: DIAMOND x16\n"));
		// Waiting 1001 ms clears the cooldown, and slot 2's 32 diamonds would cost 320, more than
		// the 40 left.
		out = run("wait 1001", "click bob 2", "show bob");
		assertTrue(out.contains("You do not have enough money for that purchase!"));
		assertTrue(out.contains("bob balance 40.0\n[show] inventory\n[show]   0: DIAMOND x16\n"));
	}

	@Test
	public void sellsWithEnoughItemsOnly() throws Exception {
		shop("diamond");
		// Slot 6 sells 16 of the 20 diamonds for 16 × 2.5 = 40, leaving 4, too few for a second
		// sale.
		String out = run("give bob diamond 20", "rightclick bob 0 64 0", "click bob 6", "show bob");
		assertTrue(out.contains("[bob] Sold item(s) for $40."));
		assertTrue(out.contains("bob balance 40.0\n[show] inventory\n[show]   0: DIAMOND x4\n"));
		out = run("wait 1001", "click bob 6", "show bob");
		assertTrue(out.contains("You do not have enough items to sell."));
		assertTrue(out.contains("bob balance 40.0\n[show] inventory\n[show]   0: DIAMOND x4\n"));
	}

	@Test
	public void makesOneTradeASecond() throws Exception {
		shop("diamond");
		run("money bob 100", "rightclick bob 0 64 0", "click bob 0");
		// A second click within a second is held back by the cooldown.
		assertFalse(run("click bob 0").contains("Purchased"));
		assertTrue(run("wait 1001", "click bob 0").contains("Purchased"));
	}

	/** Each buyer trades once, so the cooldown never holds a trade back. */
	private String buy(String player, int slot) throws Exception {
		return run("join " + player + " guishop.use", "money " + player + " 10000", "rightclick " + player + " 0 64 0", "click " + player + " " + slot, "show " + player);
	}

	@Test
	public void givesAndTakesInStacksTheItemHolds() throws Exception {
		shop("ender pearl");
		// Ender pearls stack to 16, so slot 2's 32 fill two slots and slot 3's 64 fill four.
		assertTrue(buy("p1", 2).contains("inventory\n[show]   0: ENDER_PEARL x16\n[show]   1: ENDER_PEARL x16\n[show] window"));
		assertTrue(buy("p2", 3).contains("2: ENDER_PEARL x16\n[show]   3: ENDER_PEARL x16\n[show] window"));
		// Selling 32 at 2.5 gives 80 and takes from slots 0 and 1, leaving 2 and 3.
		String out = run("wait 1001", "click p2 7", "show p2");
		assertTrue(out.contains("Sold item(s) for $80."));
		assertTrue(out.contains("inventory\n[show]   2: ENDER_PEARL x16\n[show]   3: ENDER_PEARL x16\n[show] window"));
		shop("diamond sword");
		// Swords stack to 1, so 32 swords fill slots 0 to 31.
		assertTrue(buy("p3", 2).contains("31: DIAMOND_SWORD x1\n[show] window"));
		// 64 swords need more slots than the inventory has, so the buy is refused and the money
		// stays at 10000.
		assertTrue(buy("p4", 3).contains("Your inventory is too full to purchase that item."));
		assertTrue(run("show p4").contains("balance 10000.0\n[show] inventory\n[show] window"));
	}

	@Test
	public void readsPricesWhereTheTemplateHasTextAfterThePrice() throws Exception {
		write("config.yml", "options:\n  sign:\n    buyPrice: '&4B: &5%price% per 1'\n    sellPrice: '&4S: &5%price% per 1'\n");
		shop("diamond");
		String show = run("rightclick bob 0 64 0", "show bob");
		// 16 × 10 = 160 and 16 × 2.5 = 40, so both prices were read despite the trailing " per 1".
		assertTrue(show.contains("1: DIAMOND x16 '&aBuy' [&7Buy 16 for &a$160]"));
		assertTrue(show.contains("6: DIAMOND x16 '&cSell' [&7Sell 16 for &a$40]"));
	}
}
