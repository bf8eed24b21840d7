/* Stand-in for the Bukkit server API: holds only what this plug-in calls. */
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

	static Server server;

	private static final PluginManager pluginManager = new PluginManager();

	public static Server getServer() {
		return server;
	}

	public static Player getPlayer(String name) {
		for(Player p : server.online) {
			// Exact name only, ignoring case; Bukkit also matches a prefix.
			if(p.getName().equalsIgnoreCase(name)) return p;
		}
		return null;
	}

	public static World getWorld(String name) {
		for(World w : server.getWorlds()) {
			if(w.getName().equals(name)) return w;
		}
		return null;
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static void broadcastMessage(String message) {
		broadcast(message, null);
	}

	/** Sends to the online players that hold the permission (all of them when it is null) and the console. */
	public static void broadcast(String message, String permission) {
		for(Player p : server.online) {
			if(permission == null || p.hasPermission(permission)) p.sendMessage(message);
		}
		server.console.sendMessage(message);
	}
}
