/* Stand-in for the Bukkit server API: holds only what this plug-in calls. */
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private final List<Object[]> handlers = new ArrayList<>();

	/** Keeps each @EventHandler method of the listener with the listener. */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		// The plugin argument is ignored here, whereas Bukkit throws unless the plugin is enabled.
		for(Method method : listener.getClass().getMethods()) {
			if(method.isAnnotationPresent(EventHandler.class)) handlers.add(new Object[] {listener, method});
		}
	}

	/** Calls every handler whose parameter takes the event; a handler's exception is printed and the rest still run. */
	public void callEvent(Event event) {
		for(Object[] handler : handlers) {
			Method method = (Method) handler[1];
			if(!method.getParameterTypes()[0].isInstance(event)) continue;
			try {
				method.invoke(handler[0], event);
			}catch(Exception e) {
				(e.getCause() != null ? e.getCause() : e).printStackTrace();
			}
		}
	}
}
