/*
 * Handles the worldspawn command by teleporting the sender to the spawn location of the server's
 * first loaded world. A sender with the moderator permission can instead name an online player to
 * send there, and the matching configured messages are sent to those involved.
 */
package me.ixvanex.base.command.player;

import me.ixvanex.base.message.Message;
import me.ixvanex.base.message.Replaceable;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Worldspawn implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		if(!sender.hasPermission(command.getPermission())) {
			Message.NO_PERMISSION.send(sender);
			return true;
		}
		
		// Index 0 of getWorlds is the first loaded world, so the destination is always that
		// world's spawn and never the sender's current world.
		World world = Bukkit.getServer().getWorlds().get(0);
		
		// Console and other non-player senders skip every branch and get no reply.
		if(sender instanceof Player) {
			Player p = (Player)sender;
			Location worldspawn = world.getSpawnLocation();
			
			if(args.length == 0) {
				p.teleport(worldspawn);
				Message.SEND_TO_WORLDSPAWN.send(p);
				return true;
			}else if(args.length == 1) {
				// Bukkit.getPlayer looks up an online player by name and gives null when none
				// matches, which is reported below as invalid arguments.
				Player t = Bukkit.getPlayer(args[0]);
				if(p.hasPermission("zcore.moderator.worldspawn")) {
					if(t == null) {
						Message.INVALID_ARGUMENTS.send(p);
						return true;
					}
					t.teleport(worldspawn);
					Message.SEND_TO_WORLDSPAWN.send(t);
					Message.SENDER_TARGET_TO_WORLDSPAWN.send(p, new Replaceable("{TARGET}", t.getName()));
					return true;
				}else {
					Message.NO_PERMISSION.send(p);
					return true;
				}
			}else if(args.length > 1) {
				Message.TO_MANY_ARGUMENTS.send(p);
				// Returning false makes Bukkit also print the command's usage text.
				return false;
			}
		}
		
		return true;
	}

}
