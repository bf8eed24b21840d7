/*
 * Command executor that pulls one online player to the sender's location and messages both of
 * them. It accepts exactly one argument and does nothing for senders that are not players.
 */
package me.ixvanex.base.command.moderator;

import me.ixvanex.base.message.Message;
import me.ixvanex.base.message.Replaceable;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TeleportHere implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		if(!sender.hasPermission(command.getPermission())) {
    		
    		Message.NO_PERMISSION.send(sender);
    		return true;
        }
		
		if (sender instanceof Player) {
			
			Player p = (Player) sender;
			
			/*
			/tphere player
			*/
			
			if(args.length == 0) { // /tphere
      			
          		Message.TO_FEW_ARGUMENTS.send(p);
          		return false;
          	}else if(args.length == 1) { // /tphere player
	    		
	    		Player t = Bukkit.getPlayer(args[0]);
	    		if(t == null) {
	    			Message.INVALID_ARGUMENTS.send(p);
	    			return true;
	    		}
	    		
	    		// Here {TARGET1} is the pulled player and {TARGET} is the sender. This lets the
	    		// messages shared with the teleport command describe the pulled player moving to
	    		// the sender.
	    		Replaceable rpl = new Replaceable("{TARGET1}", t.getName()).add("{TARGET}", p.getName());
	    		
	    		
	    		Location loc = p.getLocation();
	    		
	    		t.teleport(loc);
	    		Message.TELEPORT_TARGET_TO_TARGET.send(p, rpl);
	    		Message.TELEPORT_TO_TARGET.send(t, rpl);
	    		return true;
	    	}else {
          		// Two or more arguments send the invalid-arguments message and return false, so
          		// Bukkit also shows the usage text.
          		Message.INVALID_ARGUMENTS.send(p);
          		return false;
          	}
		}

		return true;
	}
}
