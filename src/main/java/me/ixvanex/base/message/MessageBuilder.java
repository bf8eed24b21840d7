/*
 * Fluent builder over a single resolved message: the constructor fetches the coloured text once,
 * and the add and replace methods rewrite placeholders in place and return this for chaining. The
 * result goes to one sender or is broadcast, optionally only to holders of a permission.
 */
package me.ixvanex.base.message;

import java.util.ArrayList;

import me.ixvanex.base.configuration.Config;
import me.ixvanex.base.configuration.Configs;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MessageBuilder {
	
	private String message;
	
	private Config messageConfig;
	
	
	public MessageBuilder(Message message) {
		messageConfig = Configs.messages;
		
		this.message = message.getString();
	}
	
	public MessageBuilder addPlayers(Player... players) {
		
		//MessageType: {PLAYER}
		if(players.length == 1) {
			// A single player fills only the unnumbered placeholders; numbered ones such as
			// {PLAYER:1} are left as they are.
			message = message.replace("{DISPLAYNAME}", players[0].getDisplayName())
			.replace("{PLAYER}", players[0].getName())
			.replace("{UUID}", players[0].getUniqueId().toString());
		}else {
			
			//MessageType: {PLAYER:1}, {PLAYER:2},...
			for(int i = 0; i < players.length; i++) {
				// Numbering is 1-based: with two players the first fills {PLAYER:1},
				// {DISPLAYNAME:1} and {UUID:1} and the second the :2 forms, while an empty call
				// changes nothing.
				Player p = players[i];
				int x = i+1;
				
				message = message.replace("{DISPLAYNAME:" + x + "}", p.getDisplayName())
				.replace("{PLAYER:" + x + "}", p.getName())
				.replace("{UUID:" + x + "}", p.getUniqueId().toString());
			}
		}
		
		return this;
	}
	
	public MessageBuilder addMessage(String... words) {
		// The words are joined with single spaces, e.g. "hello" and "world" become "hello world".
		message = message.replace("{MESSAGE}", String.join(" ", words));
		return this;
	}
	
	public MessageBuilder addMessage(ArrayList<String> words) {
		message = message.replace("{MESSAGE}", String.join(" ", words));
		return this;
	}
	
	public MessageBuilder replace(String old, Object o) {
		message = message.replace(old, o.toString());
		return this;
	}
	
	
	public void send(CommandSender sender) {
		sender.sendMessage(toString());
	}
	
	public void broadCast() {
		// Unlike send, the text is broadcast without another '&' translation, so codes brought in
		// by later replacements stay as typed.
		Bukkit.broadcastMessage(message);
	}
	
	public void broadCast(String permission) {
		Bukkit.broadcast(message, permission);
	}
	
	@Override
	public String toString() {
		return ChatColor.translateAlternateColorCodes('&', message);
	}
}
