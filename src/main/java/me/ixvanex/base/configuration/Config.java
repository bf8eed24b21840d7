package me.ixvanex.base.configuration;

import java.io.File;
import java.io.IOException;

import me.ixvanex.base.Main;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * One yml file in the plugin's data folder, "<name>.yml", with the bundled file of that name as
 * its default.
 */
public class Config {
	
	private String name;
	
	private File file;
	
	private FileConfiguration config;
	
	public Config(String name) {
		this.name = name;
		// Main's instance must be set before a Config is made, since the file is read at once.
		file = new File(Main.getInstance().getDataFolder(), name + ".yml");
		reloadConfig();
	}
	
	public FileConfiguration getConfig() {
		return config;
	}
	
	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(file);
	}
	
	/**
	 * Writes the bundled file when none exists, or always with override, then reads the file so a
	 * following saveConfig keeps what it holds.
	 */
	public void saveDefaultConfig(boolean override) {
		// saveResource is told to replace, which only matters with override; otherwise the file is
		// missing.
		if(override || !file.exists()) Main.getInstance().saveResource(name + ".yml", true);
		reloadConfig();
	}
	
	public void saveConfig() {
		try {
			config.save(file);
		}catch(IOException e) {
			// A failed write is only printed; the caller is not told.
			e.printStackTrace();
		}
	}
}
