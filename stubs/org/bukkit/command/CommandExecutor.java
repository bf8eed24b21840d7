/* Stand-in for the Bukkit server API: holds only what this plug-in calls. */
package org.bukkit.command;

public interface CommandExecutor {

	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
