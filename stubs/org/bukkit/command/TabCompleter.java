/* Stand-in for the Bukkit server API: holds only what this plug-in calls. */
package org.bukkit.command;

import java.util.List;

public interface TabCompleter {

	List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args);
}
