/*
 * Command executor that reloads one named config file for any sender with the permission. It first
 * checks the name against the keys held by Configs.
 */
package me.ixvanex.base.command.admin;

import me.ixvanex.base.configuration.Config;
import me.ixvanex.base.configuration.Configs;
import me.ixvanex.base.message.Message;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ReloadConfig implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		if(!sender.hasPermission(command.getPermission())) {
    		
    		Message.NO_PERMISSION.send(sender);
    		return true;
        }
		
		if(args.length == 0) {
			
			Message.TO_FEW_ARGUMENTS.send(sender);
			return false;
		}
		
		try {
			
			// Removes the extensions anywhere in the name, so "messages.yml" and "messages" both
			// look up "messages".
			String configName = args[0].replace(".yml", "").replace(".yaml","");
			
			if(!Configs.getInstance().containsKey(configName)) {
				
				Message.CONFIG_NOT_FOUND.send(sender);
		    	return false;
			}
			
			new Config(configName).reloadConfig();
			
			sender.sendMessage(ChatColor.WHITE + "Reloaded the config: " + ChatColor.RED + configName);
			
		}catch(Exception e) {
			
			// Any failure is printed and reported to the sender, and the command still returns
			// true.
			e.printStackTrace();
			Message.ERROR_OCCURRED.send(sender);
		}
		
		return true;
	}
}
