/*
 * Command executor that sets the time in the player sender's world to 14000 and confirms with
 * TIME_SET_NIGHT. Other senders only go through the permission check.
 */
package me.ixvanex.base.command.moderator;

import me.ixvanex.base.message.Message;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Night implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		if(!sender.hasPermission(command.getPermission())) {
    		
    		Message.NO_PERMISSION.send(sender);
    		return true;
        }
		
		if(sender instanceof Player) {
			
			Player p = (Player) sender;
			
			// Only the sender's current world changes; other worlds keep their time.
			Bukkit.getWorld(p.getWorld().getName()).setTime(14000);
			Message.TIME_SET_NIGHT.send(p);
		}

		return true;
	}
}
