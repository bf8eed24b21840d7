package me.ixvanex.base.command;

import me.ixvanex.base.message.Message;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Base of a command root such as "custommessages": it answers with its help box, and any
 * argument is an invalid command, since no subcommand exists yet.
 */
public abstract class MainCommand implements CommandExecutor {
	
	private String name;
	
	public MainCommand(String name) {
		this.name = name;
	}
	
	public String getName() {
		return name;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// The label the sender typed is dropped; run sees only the command.
		return run(sender, command, args);
	}
	
	public boolean run(CommandSender sender, Command cmd, String[] args) {
		
		// The permission is tested before the arguments, so a sender without it is refused
		// whatever was typed.
		if(!sender.hasPermission(cmd.getPermission())) {
			
			Message.NO_PERMISSION.send(sender);
			return true;
		}
		
		// /custommessages
		if(args.length == 0) return customHelp(sender);
		
		// Any argument at all, e.g. /custommessages rules, gets this reply. Returning true keeps
		// the usage line from being sent.
		Message.INVALID_COMMAND.send(sender);
		return true;
	}
	
	/**
	 * Sends the help box; false lets Bukkit show the command usage instead.
	 */
	public boolean customHelp(CommandSender receiver) {
		return false;
	}
}
