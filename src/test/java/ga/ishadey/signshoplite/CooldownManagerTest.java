/*
 * Checks the time left that CooldownManager reports: about 12.34 seconds for 12345 ms, 1.5 minutes
 * for 90000 ms, and 0 for a zero cooldown.
 */
package ga.ishadey.signshoplite;

import static org.junit.Assert.assertEquals;

import ga.ishadey.signshoplite.utils.CooldownManager;

import java.util.UUID;

import org.junit.Test;

public class CooldownManagerTest {

	@Test
	public void roundsTheTimeLeftToHundredths() {
		UUID player = UUID.randomUUID();
		CooldownManager seconds = new CooldownManager(12345L);
		seconds.addPlayer(player);
		double left = seconds.getSecondsLeft(player);
		// The time left times 100 must be a whole number, so it is rounded to hundredths.
		assertEquals(Math.round(left * 100), left * 100, 1e-9);
		// The 0.05 delta allows for time passing between addPlayer and the read.
		assertEquals(12.34, left, 0.05);
		CooldownManager minutes = new CooldownManager(90000L);
		minutes.addPlayer(player);
		assertEquals(1.5, minutes.getMinutesLeft(player), 0);
		assertEquals(0.0, new CooldownManager(0L).getSecondsLeft(player), 0);
	}
}
