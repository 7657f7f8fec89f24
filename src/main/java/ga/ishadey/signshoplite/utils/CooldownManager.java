/*
 * Tracks a per-player cooldown keyed by UUID. addPlayer records the current time in milliseconds,
 * and isReady compares that start time plus the cooldown length with the clock. When a check finds
 * the cooldown over, it removes the entry, so later checks for that player return true without any
 * arithmetic. The remaining-time getters call isReady first, so a query that finds the time
 * expired also clears the entry. The Player overloads pass the player's UUID through.
 */
package ga.ishadey.signshoplite.utils;

import java.beans.ConstructorProperties;
import java.util.HashMap;
import java.util.UUID;

import org.bukkit.entity.Player;

public class CooldownManager {
	
	/**
	 * Cooldown length in milliseconds; both constructors store it in that unit.
	 */
	private long time = 0;
	private HashMap<UUID, Long> players = new HashMap<UUID, Long>();
	
	//start static getInstance methods
		public static CooldownManager getInstance(long days, long hours, long minutes, long seconds) {
			return new CooldownManager(days, hours, minutes, seconds);
		}
		
		public static CooldownManager getInstance(long milliseconds) {
			return new CooldownManager(milliseconds);
		}
	//end static getInstance methods
	
	//start constructors
		@ConstructorProperties({"seconds"})
		public CooldownManager(long milliseconds) {
			time = milliseconds;
		}
		
		@ConstructorProperties({"days", "hours", "minutes", "seconds"})
		public CooldownManager(long days, long hours, long minutes, long seconds) {
			// Example: 0 days, 1 hour, 2 minutes, 3 seconds gives 3600 + 120 + 3 = 3723 seconds,
			// which becomes 3,723,000 ms on the next line.
			time = (days*24*60*60) + (hours*60*60) + (minutes*60) + seconds;
			time = time*1000;
		}
	
	//start UUID methods
		public void addPlayer(UUID uuid) {
			// Adding a player who is already tracked restarts their cooldown from now.
			removePlayer(uuid);
			players.put(uuid, System.currentTimeMillis());
		}
		
		public boolean containsPlayer(UUID uuid) {
			return players.containsKey(uuid);
		}
		
		public void removePlayer(UUID uuid) {
			if (containsPlayer(uuid))
				players.remove(uuid);
		}
		
		public boolean check(UUID uuid) {
			return isReady(uuid);
		}
	//end UUID methods
	
	//start Player methods
		public boolean containsPlayer(Player player) {
			return players.containsKey(player.getUniqueId());
		}
		
		public void removePlayer(Player player) {
			if (containsPlayer(player.getUniqueId()))
				players.remove(player.getUniqueId());
		}
		
		public boolean check(Player player) {
			return isReady(player.getUniqueId());
		}
	//end Player methods
	//start return methods
		public boolean isReady(UUID uuid) {
			if (containsPlayer(uuid)) {
				
				long ptime = players.get(uuid);
				long ctime = System.currentTimeMillis();
				ptime = ptime + time;

				// The cooldown counts as over at the exact millisecond start + time is reached. A
				// player with no entry is always ready.
				boolean ready = (ptime <= ctime);
				
				if (ready)
					removePlayer(uuid);
				
				return ready;
			}
			
			return true;
		}
		
		public double getSecondsLeft(UUID uuid) {
			if (isReady(uuid)==false) {
				
				long ptime = players.get(uuid);
				long ctime = System.currentTimeMillis();
				ptime = ptime + time;

				// Result is seconds to two decimals: 1234 ms left gives 123.4, which rounds to 123
				// and returns 1.23.
				double t1 = ptime - ctime;
				double timeleft = Math.round(t1/10);

				return timeleft/100.0;
			}
			
			return 0.0;
		}
		
		public double getMinutesLeft(UUID uuid) {
			if (isReady(uuid)==false) {
				
				long ptime = players.get(uuid);
				long ctime = System.currentTimeMillis();
				ptime = ptime + time;
					
				double t1 = ptime - ctime;
				// Example: 90,000 ms left gives 9000 / 60 = 150, which returns 1.5 minutes.
				t1 = (t1/10)/60;
				double timeleft = Math.round(t1);

				return timeleft/100.0;
			}
			
			return 0.0;
		}
		
		public double getHoursLeft(UUID uuid) {
			if (isReady(uuid)==false) {
				
				long ptime = players.get(uuid);
				long ctime = System.currentTimeMillis();
				ptime = ptime + time;

				double t1 = ptime - ctime;
				// Same scaling with another factor of 60: 5,400,000 ms left gives 540000 / 3600 =
				// 150, which returns 1.5 hours.
				t1 = (t1/10)/60/60;
				double timeleft = Math.round(t1);

				return timeleft/100.0;
			}
			
			return 0.0;
		}
		
		public double getDaysLeft(UUID uuid) {
			if (isReady(uuid)==false) {
				
				long ptime = players.get(uuid);
				long ctime = System.currentTimeMillis();
				ptime = ptime + time;

				double t1 = ptime - ctime;
				// Example: 129,600,000 ms left gives 12,960,000 / 86400 = 150, which returns 1.5
				// days.
				t1 = (t1/10)/60/60/24;
					double timeleft = Math.round(t1);

				return timeleft/100.0;
			}
			
			return 0.0;
		}
	//end return methos
		
	//start misc methos
		public void clear() {
			if (players!=null && !(players.isEmpty()))
				players.clear();
		}
		
		public long getCooldownTime() {
			return time;
		}
		
		/**
		 * Takes milliseconds. It also changes the cooldown for players already tracked, because
		 * isReady adds the current length to each stored start time.
		 */
		public void setCooldownTime(long time) {
			this.time = time;
		}
	//end misc methods
}
