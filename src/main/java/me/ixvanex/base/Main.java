/*
 * Plugin entry class. It keeps the single running instance in a static field for global lookup. On
 * enable it writes the default configs first, then registers the commands and the event listeners
 * through their managers.
 */
package me.ixvanex.base;

import me.ixvanex.base.command.CommandManager;
import me.ixvanex.base.configuration.Configs;
import me.ixvanex.base.event.EventManager;

import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin {

	/*
	 * Instance functions
	 */
	
	private static Main instance = null;
	
	public Main() throws IllegalStateException {
		
		// A second construction throws, so the static field keeps pointing at the first object.
		if(instance != null) throw new IllegalStateException("Only one instance can run");
		
		instance = this;
	}
	
	public static Main getInstance() {
		
		if(instance == null) throw new IllegalStateException("Cannot get instance: instance is null");
		
		return instance;
	}
	
	/*
	 * Plugin override
	 */
	
	@Override
	public void onEnable() {
		
		Configs.saveDefaultConfigs(false);
		
		CommandManager.registerAll(this);
		EventManager.registerAll(this);
		
	}

	@Override
	public void onDisable() { }

	
	
}
