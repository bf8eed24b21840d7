/*
 * Command executor that ends the storm in the player sender's world and confirms with
 * WEATHER_SET_SUN. For senders that are not players it does nothing and still returns true.
 */
package me.ixvanex.base.command.moderator;

import me.ixvanex.base.message.Message;

import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Sun implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		if(!sender.hasPermission(command.getPermission())) {
    		
    		Message.NO_PERMISSION.send(sender);
    		return true;
        }
		
		if(sender instanceof Player) {
			
			Player p = (Player) sender;
			World world = p.getWorld();
			
			// setStorm(false) clears the rain only in this one world.
			world.setStorm(false);
			Message.WEATHER_SET_SUN.send(p);
		}

		return true;
	}
}
