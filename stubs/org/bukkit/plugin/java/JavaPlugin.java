/* Stand-in for the Bukkit server API: holds only what this plug-in calls. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {

	/** plugin.yml of the plug-in, read from its own class path as the server loads it. */
	private final Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));

	private final Map<String, PluginCommand> commands = new HashMap<>();

	public JavaPlugin() {
		// Unlike Bukkit, this fails when plugin.yml has no commands section and keeps only each
		// command's permission and usage.
		Map<String, Map<String, String>> declared = (Map<String, Map<String, String>>) description.get("commands");
		declared.forEach((name, c) -> commands.put(name, new PluginCommand(name, c.get("permission"), c.get("usage"))));
	}

	public void onEnable() { }

	public void onDisable() { }

	/** The command plugin.yml declares under that name, else null. */
	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}

	public File getDataFolder() {
		return new File("plugins", description.get("name").toString());
	}

	/** Copies the resource into the data folder; an existing file stays unless replace. */
	public void saveResource(String path, boolean replace) {
		File file = new File(getDataFolder(), path);
		if(file.exists() && !replace) return;
		file.getParentFile().mkdirs();
		try(InputStream in = getClass().getClassLoader().getResourceAsStream(path)) {
			Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}catch(IOException e) {
			e.printStackTrace();
		}
	}
}
