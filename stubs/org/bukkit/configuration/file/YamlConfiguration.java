/* Stand-in for the Bukkit server API: holds only what this plug-in calls. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	/** Empty when the file is missing or holds no mapping. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		config.root = new LinkedHashMap<>();
		if(file.exists()) {
			try(Reader in = Files.newBufferedReader(file.toPath())) {
				// Bad YAML throws here; Bukkit only logs it.
				Object data = new Yaml().load(in);
				if(data instanceof Map) config.root.putAll((Map<String, Object>) data);
			}catch(IOException e) {
				e.printStackTrace();
			}
		}
		return config;
	}
}
