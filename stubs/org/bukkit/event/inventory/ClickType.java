// Stand-in for the Bukkit API's org.bukkit.event.inventory.ClickType.
package org.bukkit.event.inventory;

public enum ClickType {
	LEFT, SHIFT_LEFT, RIGHT, SHIFT_RIGHT, WINDOW_BORDER_LEFT, WINDOW_BORDER_RIGHT, NUMBER_KEY, DROP, CONTROL_DROP, UNKNOWN
}
