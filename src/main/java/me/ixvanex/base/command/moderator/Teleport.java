package me.ixvanex.base.command.moderator;

import me.ixvanex.base.message.Message;
import me.ixvanex.base.message.Replaceable;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Teleport implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		if(!sender.hasPermission(command.getPermission())) {
    		
    		Message.NO_PERMISSION.send(sender);
    		return true;
        }

		if (sender instanceof Player) {
			
			Player p = (Player) sender;
			
			/*
			/tp player
			/tp player target
			/tp coords
			/tp player coords
			*/
			
			if(args.length == 0) { // /tp
      			
          		Message.TO_FEW_ARGUMENTS.send(p);
          		return false;
          	}else if(args.length == 1) { // /tp player
          		
          		// getPlayer returns null for names with no online player, which get the
          		// invalid-arguments message.
          		Player t = Bukkit.getPlayer(args[0]);
          		if(t == null) {
          			Message.INVALID_ARGUMENTS.send(p);
          			return true;
          		}
	    		
	    		Replaceable rpl = new Replaceable("{TARGET}", t.getName());
	    		
	    		Location targetLocation = t.getLocation();
	    		
	    		p.teleport(targetLocation);
	    		
	    		Message.TELEPORT_TO_TARGET.send(p, rpl);
	    		return true;
	    	}else if(args.length == 2) { // /tp player target
	    		
	    		Player t1 = Bukkit.getPlayer(args[0]);
	    		Player t2 = Bukkit.getPlayer(args[1]);
	    		if(t1 == null || t2 == null) {
	    			Message.INVALID_ARGUMENTS.send(p);
	    			return true;
	    		}
	    		
	    		// {TARGET1} is the moved player and {TARGET} the destination player, and both
	    		// messages share this replaceable.
	    		Replaceable rpl = new Replaceable("{TARGET1}", t1.getName()).add("{TARGET}", t2.getName());
	    		
	    		Location targetLocation = t2.getLocation();
	    		
	    		t1.teleport(targetLocation);
	    		
	    		Message.TELEPORT_TO_TARGET.send(t1, rpl);
	    		Message.TELEPORT_TARGET_TO_TARGET.send(p, rpl);
	    		return true;
	    	}else if(args.length == 3) {
	    		
	    		// Only optional-minus integer coordinates of up to nine digits are accepted; decimals,
	    		// "~" or longer numbers turn the value null and produce an invalid-arguments message.
	    		Integer x = args[0].matches("-?[0-9]{1,9}") ? Integer.parseInt(args[0]) : null;
          		Integer y = args[1].matches("-?[0-9]{1,9}") ? Integer.parseInt(args[1]) : null;
          		Integer z = args[2].matches("-?[0-9]{1,9}") ? Integer.parseInt(args[2]) : null;
          		
          		if(!(x == null || y == null || z == null)) {
          			
          			// Coordinates always resolve in the sender's world, even when another player
          			// is moved.
          			Location loc = new Location(p.getWorld(), x, y, z);
          			
          			Replaceable rpl = new Replaceable("{LOCATION}", String.format("x: %s y: %s z: %s", x, y, z));
          			
          			p.teleport(loc);
          			Message.TELEPORT_TO_COORDINATION.send(p, rpl);
          			return true;
          		}
          		
          		Message.INVALID_ARGUMENTS.send(p);
          		return true;
	    	}else if(args.length == 4) {
	    	
	    		// A target that is not online counts as an invalid argument, like bad coordinates.
	    		Player t = Bukkit.getPlayer(args[0]);
	    		Integer x = args[1].matches("-?[0-9]{1,9}") ? Integer.parseInt(args[1]) : null;
          		Integer y = args[2].matches("-?[0-9]{1,9}") ? Integer.parseInt(args[2]) : null;
          		Integer z = args[3].matches("-?[0-9]{1,9}") ? Integer.parseInt(args[3]) : null;
         
          		if(!(t == null || x == null || y == null || z == null)) {
          			
          			Location loc = new Location(p.getWorld(), x, y, z);
          			
          			Replaceable rpl = new Replaceable("{LOCATION}", String.format("x: %s y: %s z: %s", x, y, z)).add("{TARGET}", t.getName()); 
          			
          			t.teleport(loc);
          			Message.TELEPORT_TO_COORDINATION.send(t, rpl);
          			Message.TELEPORT_TARGET_TO_COORDINATION.send(p, rpl);		
					return true;
          		}
          		
          		Message.INVALID_ARGUMENTS.send(p);
          		// Bad coordinates or an offline target return false here but true in the
          		// three-argument form, so only this form adds the usage text.
          		return false;
          	}
		}

		// Consoles and argument counts above four fall through to true without doing anything.
		return true;
	}
}
