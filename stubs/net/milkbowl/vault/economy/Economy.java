// Stand-in for Vault's net.milkbowl.vault.economy.Economy: the service an economy plug-in provides.
package net.milkbowl.vault.economy;

import org.bukkit.OfflinePlayer;

public interface Economy {
	double getBalance(OfflinePlayer player);

	EconomyResponse withdrawPlayer(OfflinePlayer player, double amount);

	EconomyResponse depositPlayer(OfflinePlayer player, double amount);
}
