package standin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Drives the plug-in through the stand-in server and its console, in a temporary server folder.
 */
public abstract class ServerTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	protected Console console;

	/** A fresh server with these plug-ins beside this one (Vault alone where none is named). */
	protected void start(String... plugins) throws Exception {
		// A new console each call, so nothing carries over from an earlier start.
		console = new Console(folder.getRoot(), plugins);
	}

	protected File dataFile(String name) {
		// Files written here before start are read on enable.
		return new File(folder.getRoot(), "plugins/SignShopLite/" + name);
	}

	protected void write(String name, String text) throws IOException {
		// Creates the folder so files can be written before start.
		dataFile(name).getParentFile().mkdirs();
		Files.write(dataFile(name).toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	/** Runs console lines and returns what they printed. */
	protected String run(String... lines) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// Everything printed while the lines run goes to the buffer.
		System.setOut(new PrintStream(buffer, true, "UTF-8"));
		try {
			for (String line : lines)
				console.run(line);
		} finally {
			// Restored even when a line throws, so later output still shows.
			System.setOut(out);
		}
		return buffer.toString("UTF-8");
	}

	protected Block block(int x, int y, int z) {
		// An unset position gives a fresh AIR block.
		return console.server.world.getBlockAt(x, y, z);
	}

	/** A sign's line, colours as &-codes. */
	protected String line(int x, int y, int z, int index) {
		// Section signs become &, so tests compare against config text.
		return ((Sign) block(x, y, z).getState()).getLine(index).replace('\u00a7', '&');
	}
}
