/*
 * Command executor that starts a storm in the player sender's world and confirms with
 * WEATHER_SET_RAIN.
 */
package me.ixvanex.base.command.moderator;

import me.ixvanex.base.message.Message;

import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Rain implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		if(!sender.hasPermission(command.getPermission())) {
    		
    		Message.NO_PERMISSION.send(sender);
    		return true;
        }
		
		if(sender instanceof Player) {
			
			Player p = (Player) sender;
			World world = p.getWorld();
			
			world.setStorm(true);
			Message.WEATHER_SET_RAIN.send(p);
			
			return true;
		}
		
		// Senders that are not players get false, so Bukkit replies with the usage text. The time
		// commands and Sun return true instead.
		return false;
	}
}
