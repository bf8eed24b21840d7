/*
 * Command executor that broadcasts the joined arguments through the BROADCAST_FORMAT template. The
 * message goes to everyone, or only to holders of a named permission when the first argument
 * starts with "p:". Senders that are not players get no broadcast and a true return.
 */
package me.ixvanex.base.command.admin;

import java.util.Arrays;

import me.ixvanex.base.message.Message;
import me.ixvanex.base.message.Replaceable;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BroadCast implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		if(!sender.hasPermission(command.getPermission())) {
    		
    		Message.NO_PERMISSION.send(sender);
    		return true;
        }
        
        if (sender instanceof Player) {
        	
        	Player p = (Player) sender;
        	
        	/* 
        	/broadcast p:permission server is starting in 5 minutes
        	/broadcast server restart in 30 seconds
        	 */
        	
        	if(args.length == 0) {
        		Message.TO_FEW_ARGUMENTS.send(p);
        		return false;
        	}
        	
        	String permission = null;
        	
        	// Takes the text after the first colon, so "p:staff.see" gives "staff.see".
        	if(args[0].startsWith("p:")) permission = args[0].split(":", -1)[1];
        	
        	// The prefix word is left out of the message, so "p:staff.see restart soon" copies
        	// from index 1 and gives "restart soon" for {MESSAGE}. With only the prefix word, the
        	// message is empty.
        	String[] argss = Arrays.copyOfRange(args, permission != null ? 1 : 0, args.length);
        	
        	Replaceable rpl = new Replaceable("{MESSAGE}", String.join(" ", argss));
        	
        	if(permission != null) 	Bukkit.broadcast(Message.BROADCAST_FORMAT.getString(rpl), permission);
        	else 					Bukkit.broadcastMessage(Message.BROADCAST_FORMAT.getString(rpl));
        	
        }
       	
        return true;
	}	
}
