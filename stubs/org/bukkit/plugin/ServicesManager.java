// Stand-in for the Bukkit API's org.bukkit.plugin.ServicesManager: one provider a service.
package org.bukkit.plugin;

import java.util.HashMap;
import java.util.Map;

public class ServicesManager {
	private final Map<Class<?>, RegisteredServiceProvider<?>> providers = new HashMap<Class<?>, RegisteredServiceProvider<?>>();

	public <T> void register(Class<T> service, T provider, Plugin plugin) {
		// A new provider replaces the old one, whereas Bukkit keeps them all, ranked by priority.
		providers.put(service, new RegisteredServiceProvider<T>(provider));
	}

	@SuppressWarnings("unchecked")
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		return (RegisteredServiceProvider<T>) providers.get(service);
	}
}
