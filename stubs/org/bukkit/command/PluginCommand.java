/* Stand-in for the Bukkit server API: holds only what this plug-in calls. */
package org.bukkit.command;

import java.util.List;

public class PluginCommand extends Command {

	private CommandExecutor executor;
	private TabCompleter completer;

	public PluginCommand(String name, String permission, String usage) {
		super(name, permission, usage);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public void setTabCompleter(TabCompleter completer) {
		this.completer = completer;
	}

	/** Runs the executor; when it returns false the sender gets the usage, as the server does. */
	public void execute(CommandSender sender, String label, String[] args) {
		// Skips Bukkit's permission test before the executor.
		if(!executor.onCommand(sender, this, label, args)) sender.sendMessage(getUsage().replace("<command>", label));
	}

	public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
		return completer == null ? null : completer.onTabComplete(sender, this, alias, args);
	}
}
