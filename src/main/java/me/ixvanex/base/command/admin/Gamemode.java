/*
 * Command executor and tab completer that changes a game mode, given by name or number. It acts on
 * the sender, or on an online player named by a second argument. setGamemodeOfTo resolves the
 * mode, applies it and messages the affected player, while onCommand adds a confirmation to the
 * sender in the two-argument form. Tab completion offers lower-case mode names only for the first
 * argument.
 */
package me.ixvanex.base.command.admin;

import java.util.ArrayList;
import java.util.List;

import me.ixvanex.base.message.Message;
import me.ixvanex.base.message.Replaceable;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class Gamemode implements CommandExecutor, TabCompleter {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
	    
	    if(!sender.hasPermission(command.getPermission())) {
    		
    		Message.NO_PERMISSION.send(sender);
    		return true;
        }
	    
	    if(sender instanceof Player) {
	        Player p = (Player) sender;
	        
	        // /gamemode
	        if(args.length == 0) {
	        	Message.TO_FEW_ARGUMENTS.send(p);
	        	return false;
	        }
	        
	        // /gamemode 1
	        // /gamemode creative
	        if(args.length == 1) {
	        	setGamemodeOfTo(p, args[0]);
	        	return true;
	        }
	        
	        // /gamemode creative player
	        // /gamemode 1 player
	        Player t = Bukkit.getPlayer(args[1]);
	        if(t != null) {
	        	GameMode given = setGamemodeOfTo(t, args[0]);
	        	Replaceable rpl = new Replaceable("{GAMEMODE}", given.toString().toLowerCase()).add("{TARGET}", t.getName());
	        	Message.TARGET_GAMEMODE.send(p, rpl);
	        	return true;
	        }
	        return false;
        }
        
        return true;
	}
	
	/*
	 * Try to give a gamemode to a player
	 */
	
	private GameMode setGamemodeOfTo(Player p, String val) {
		
		GameMode result = p.getGameMode();
		// MIN_VALUE stays when val is not one to nine digits, so it matches no mode value and only
		// the name test can succeed.
		Integer i = Integer.MIN_VALUE;
		
		// Convert to number if possible
		if(val.matches("[0-9]{1,9}")) i = Integer.parseInt(val);
		
		// Check if the gamemode exists 
		for(GameMode mode : GameMode.values()) {	
			
			// Example: "creative" matches by name and "1" by numeric value. An unknown value
			// leaves result at the current mode, which takes the "already" branch.
			if(val.toLowerCase().equalsIgnoreCase(mode.name()) || i == mode.getValue()) {
				
				result = mode;
				break;
			}
		}
		
		if(result.equals(p.getGameMode())) 	p.sendMessage("Your gamemode is already " + result.name().toLowerCase());
		else {
			
			p.setGameMode(result);
			Message.GAMEMODE.send(p, new Replaceable("{GAMEMODE}", p.getGameMode().name().toLowerCase()));
		}
		
		return result;
	}

	@Override
	public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
		
		List<String> modes = new ArrayList<String>();
		
		for(GameMode mode : GameMode.values()) modes.add(mode.name().toLowerCase());
		
		return args.length == 1 ? modes : null;
	}
}
