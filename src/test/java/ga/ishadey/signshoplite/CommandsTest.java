/*
 * Runs /ssp and its subcommands through the console and checks the replies. It covers the help
 * lines, a disabled worth command that lists no reload entry, and a reload that rereads
 * messages.yml so a new sign message takes effect.
 */
package ga.ishadey.signshoplite;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import standin.ServerTest;

public class CommandsTest extends ServerTest {

	@Test
	public void answersEachSubcommand() throws Exception {
		start();
		assertTrue(run("/ssp").contains("&bhttp://downloads.example/signshoplite"));
		assertTrue(run("/ssp help").contains("[CONSOLE] &b/ssp create <identifier> <item:data>"));
		assertTrue(run("/ssp help sell").contains("[CONSOLE] &7Description: &bSell items without signs!"));
		assertTrue(run("/ssp transfer").contains("You do not need to transfer any data!"));
		String worth = run("/ssp worth");
		assertTrue(worth.contains("[CONSOLE] &cCommand disabled. Consider upgrading"));
		assertFalse(worth.contains("&b/ssp reload"));
		// alice types /worth directly, and the reply must end with the short disabled line and
		// list no /ssl reload.
		String typed = run("join alice", "alice /worth");
		assertTrue(typed.endsWith("[alice] &cCommand disabled.\n"));
		assertFalse(typed.contains("&b/ssl reload"));
	}

	@Test
	public void reloadPicksUpAChangedMessagesFile() throws Exception {
		start();
		run("join alice *");
		// The file is written after start, so only the reload can bring this text in.
		write("messages.yml", "sign:\n  noPrice: '&cA price, please'\n");
		assertTrue(run("/ssp reload").contains("[CONSOLE] &aMessages reloaded..."));
		assertTrue(run("sign alice 0 64 0 [shop]|diamond||").contains("[alice] &cA price, please"));
	}
}
