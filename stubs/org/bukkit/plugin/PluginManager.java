// Stand-in for the Bukkit API's org.bukkit.plugin.PluginManager: installed plug-ins and their event handlers.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final Map<String, Plugin> plugins = new LinkedHashMap<String, Plugin>();
	private final List<Handler> handlers = new ArrayList<Handler>();

	private static class Handler {
		Plugin plugin;
		Listener listener;
		Method method;
		EventHandler annotation;
	}

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	public void enablePlugin(Plugin plugin) {
		// Enabling is also what installs the plug-in here, so getPlugin finds nothing before it.
		// Bukkit knows a plug-in as soon as it is loaded.
		plugins.put(plugin.getName(), plugin);
		((JavaPlugin) plugin).setEnabled(true);
	}

	/** A disabled plug-in stays installed, but its handlers no longer run. */
	public void disablePlugin(Plugin plugin) {
		((JavaPlugin) plugin).setEnabled(false);
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		// Only public methods are scanned, so a non-public @EventHandler is never registered here,
		// unlike Bukkit, which also takes the class's declared methods.
		for (Method method : listener.getClass().getMethods()) {
			EventHandler annotation = method.getAnnotation(EventHandler.class);
			if (annotation == null || method.getParameterTypes().length != 1)
				continue;
			Handler handler = new Handler();
			handler.plugin = plugin;
			handler.listener = listener;
			handler.method = method;
			handler.annotation = annotation;
			handlers.add(handler);
		}
	}

	/**
	 * Runs the handlers in EventPriority order; an ignoreCancelled handler is skipped once the event
	 * is cancelled, and an exception is logged before the next handler runs.
	 */
	public void callEvent(Event event) {
		List<Handler> sorted = new ArrayList<Handler>(handlers);
		Collections.sort(sorted, new Comparator<Handler>() {
			public int compare(Handler a, Handler b) {
				return a.annotation.priority().compareTo(b.annotation.priority());
			}
		});
		for (Handler handler : sorted) {
			if (!handler.plugin.isEnabled() || !handler.method.getParameterTypes()[0].isInstance(event))
				continue;
			if (handler.annotation.ignoreCancelled() && event.isCancelled())
				continue;
			try {
				handler.method.invoke(handler.listener, event);
			} catch (InvocationTargetException e) {
				handler.plugin.getLogger().log(Level.SEVERE, "Could not pass event " + event.getClass().getSimpleName() + " to " + handler.plugin.getName(), e.getCause());
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
