package ga.ishadey.signshoplite.utils;

import ga.ishadey.signshoplite.Main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

/**
 * Reads the newest version as the first line of plain text at options.updateUrl.
 */
public class UpdateChecker {
	private String latestVersion;

	/**
	 * True when the newest version differs from this one; false when it matches or the fetch fails.
	 */
	public boolean checkUpdate() {
		try {
			URLConnection connection = new URL(Main.config.getString("options.updateUrl", "http://downloads.example/signshoplite/version")).openConnection();
			// Limits of three seconds keep an unreachable host from blocking the caller long.
			connection.setConnectTimeout(3000);
			connection.setReadTimeout(3000);
			BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
			try {
				// An empty body makes readLine give null, which ends in the catch.
				latestVersion = reader.readLine().trim();
			} finally {
				reader.close();
			}
			// Plain inequality, so an older remote version also counts as an update.
			return !latestVersion.equals(getCurrentVersion());
		} catch (Exception e) {
			return false;
		}
	}

	public String getLatestVersion() {
		return latestVersion;
	}

	public String getCurrentVersion() {
		return Main.instance.getDescription().getVersion();
	}
}
