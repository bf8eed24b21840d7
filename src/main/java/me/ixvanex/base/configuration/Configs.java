/*
 * Keeps one lazily created map of named configuration files. Creating it fills the static messages
 * and config fields, which stay null until getInstance or saveDefaultConfigs has run.
 */
package me.ixvanex.base.configuration;

import java.util.HashMap;
import java.util.Map;

public final class Configs extends HashMap<String, Config> {
	
	private static Configs instance;
	
	public static Config messages;
	public static Config config;
	
	public static Configs getInstance() {
		if(instance == null) {
			instance = new Configs();
		}
		return instance;
	}
	
	private Configs() {
		messages = new Config("messages");
		put("messages", messages);
		config = new Config("config");
		put("config", config);
	}
	
	public static void saveDefaultConfigs(boolean override) {
		if(instance == null) {
			getInstance();
		}
		
		// For each entry the default file is written with the override flag passed through, and
		// then the config is saved.
		for(Map.Entry<String, Config> conf : instance.entrySet()) {
			conf.getValue().saveDefaultConfig(override);
			conf.getValue().saveConfig();
		}
	}

}
