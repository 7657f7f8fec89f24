// Stand-in for an economy plug-in that Vault hands on: balances kept in memory.
package standin;

import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;
import net.milkbowl.vault.economy.EconomyResponse.ResponseType;

import org.bukkit.OfflinePlayer;

public class MemoryEconomy implements Economy {
	private final Map<String, Double> balances = new HashMap<String, Double>();

	public double getBalance(OfflinePlayer player) {
		Double balance = balances.get(player.getName());
		return balance == null ? 0 : balance;
	}

	void setBalance(OfflinePlayer player, double balance) {
		balances.put(player.getName(), balance);
	}

	/** Refuses a withdrawal larger than the balance. */
	public EconomyResponse withdrawPlayer(OfflinePlayer player, double amount) {
		if (amount > getBalance(player))
			return new EconomyResponse(ResponseType.FAILURE, "Insufficient funds");
		setBalance(player, getBalance(player) - amount);
		return new EconomyResponse(ResponseType.SUCCESS, null);
	}

	public EconomyResponse depositPlayer(OfflinePlayer player, double amount) {
		setBalance(player, getBalance(player) + amount);
		return new EconomyResponse(ResponseType.SUCCESS, null);
	}
}
