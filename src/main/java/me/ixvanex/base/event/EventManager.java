/*
 * Builds the plugin's listener list once and registers every listener with Bukkit's plugin manager
 * for the given plugin.
 */
package me.ixvanex.base.event;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class EventManager {
	
	private static EventManager manager;
	
	private ArrayList<Listener> listeners;
	
	private EventManager() {
		listeners = new ArrayList<>();
		
		//All the events that should be loaded
		listeners.add(new PlayerDeathsEvent());
		listeners.add(new PlayerJoinEvent());
		listeners.add(new PlayerQuitEvent());
		
		manager = this;
	}
	
	public static void registerAll(JavaPlugin plugin) {
		if(manager == null) {
			manager = new EventManager();
		}
		
		PluginManager pm = Bukkit.getPluginManager();
		
		// Each call passes the same three listener instances to registerEvents, while the list
		// itself is built only on the first call.
		manager.listeners.forEach((l) -> {
			pm.registerEvents(l, plugin);
		});
	}

}
