/*
 * Serves version 9.9 from a local HTTP host and checks the update notice. A player with
 * guishop.checkupdates hears it 30 ticks after joining, and a player without it does not. The
 * periodic check at 24000 ticks runs apart from the tick, so a slow host does not hold the tick
 * up.
 */
package ga.ishadey.signshoplite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;

import org.junit.Test;

import standin.ServerTest;

public class UpdateNoticeTest extends ServerTest {

	/** A local update host that answers 9.9 after the delay, named in config.yml. */
	private HttpServer host(final long delay) throws Exception {
		// Port 0 lets the system choose a free port, which is read back for config.yml.
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/version", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				try {
					Thread.sleep(delay);
				} catch (InterruptedException e) {
				}
				byte[] body = "9.9\n".getBytes("UTF-8");
				exchange.sendResponseHeaders(200, body.length);
				exchange.getResponseBody().write(body);
				exchange.close();
			}
		});
		http.start();
		// Written before start, so the plug-in reads this URL when it enables.
		write("config.yml", "options:\n  updateUrl: 'http://127.0.0.1:" + http.getAddress().getPort() + "/version'\n");
		return http;
	}

	@Test
	public void tellsPlayersWithCheckupdatesThirtyTicksAfterTheyJoin() throws Exception {
		HttpServer http = host(0);
		try {
			start();
			// Nothing is printed up to tick 29, so the notice waits the full 30 ticks.
			assertEquals("", run("join carol guishop.checkupdates", "join dave", "tick 29"));
			assertEquals("[carol] Update found! New version: 9.9, current: 1.0. Download at http://downloads.example/plugin!\n", run("tick 1"));
		} finally {
			http.stop(0);
		}
	}

	@Test
	public void checksEveryTwentyMinutesWithoutHoldingUpTheTick() throws Exception {
		HttpServer http = host(1000);
		try {
			start();
			long before = System.currentTimeMillis();
			run("tick 24000");
			// 24000 ticks is twenty minutes at 20 ticks a second. The host sleeps 1000 ms, yet the
			// run must finish in under 500 ms, so the fetch cannot block it.
			assertTrue(System.currentTimeMillis() - before < 500);
			assertTrue(run("wait 2000").contains("Update found for SignShopLite! New version: 9.9"));
		} finally {
			http.stop(0);
		}
	}
}
