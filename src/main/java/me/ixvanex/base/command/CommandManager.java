package me.ixvanex.base.command;

import java.util.HashMap;

import me.ixvanex.base.command.admin.BroadCast;
import me.ixvanex.base.command.admin.Gamemode;
import me.ixvanex.base.command.admin.ReloadConfig;
import me.ixvanex.base.command.moderator.Day;
import me.ixvanex.base.command.moderator.Night;
import me.ixvanex.base.command.moderator.Rain;
import me.ixvanex.base.command.moderator.Sun;
import me.ixvanex.base.command.moderator.Teleport;
import me.ixvanex.base.command.moderator.TeleportHere;
import me.ixvanex.base.command.player.Worldspawn;
import me.ixvanex.base.command.player.custommesages.CustomMessages;

import org.bukkit.command.CommandExecutor;
import org.bukkit.command.PluginCommand;
import org.bukkit.command.TabCompleter;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Holds the plugin's command executors by command name and sets them all on the commands of
 * plugin.yml in one call.
 */
public class CommandManager {
	
	/**
	 * Made on the first registerAll and kept, so every later call sets the same executor objects
	 * again.
	 */
	private static CommandManager manager;
	
	private HashMap<String, CommandExecutor> executors;
	
	private CommandManager() {
		// A name put twice keeps only the later executor.
		executors = new HashMap<>();
		
		//All the commands that should be loaded
		executors.put("broadcast", new BroadCast());
		executors.put("gamemode", new Gamemode());
		executors.put("reloadconfig", new ReloadConfig());
		executors.put("day", new Day());
		executors.put("night", new Night());
		executors.put("rain", new Rain());
		executors.put("sun", new Sun());
		executors.put("tp", new Teleport());
		executors.put("tphere", new TeleportHere());
		executors.put("worldspawn", new Worldspawn());
		
		// A MainCommand is registered under the name it was given.
		MainCommand customMessages = new CustomMessages();
		executors.put(customMessages.getName(), customMessages);
	}
	
	public static void registerAll(JavaPlugin plugin) {
		if(manager == null) {
			manager = new CommandManager();
		}
		
		manager.executors.forEach((name, executor) -> {
			// Each name must be declared as a command in plugin.yml. For any other name getCommand
			// gives null, and setExecutor then throws.
			PluginCommand command = plugin.getCommand(name);
			command.setExecutor(executor);
			
			// Executors that complete their own arguments, such as Gamemode, are also the tab completer.
			if(executor instanceof TabCompleter) command.setTabCompleter((TabCompleter) executor);
		});
	}

}
