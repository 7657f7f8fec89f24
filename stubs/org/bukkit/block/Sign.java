// Stand-in for the Bukkit API's org.bukkit.block.Sign: the four lines of a sign.
package org.bukkit.block;

public class Sign extends BlockState {
	private final String[] lines = { "", "", "", "" };

	public String getLine(int index) {
		return lines[index];
	}

	public void setLine(int index, String line) {
		lines[index] = line;
	}
}
