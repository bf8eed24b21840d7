/*
 * Replaces the server's quit broadcast with the PLAYER_QUIT message text, its {PLAYER} placeholder
 * filled with the name of the player who is leaving.
 */
package me.ixvanex.base.event;

import me.ixvanex.base.message.Message;
import me.ixvanex.base.message.Replaceable;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PlayerQuitEvent implements Listener {
	
	@EventHandler
	public void onQuit(org.bukkit.event.player.PlayerQuitEvent e) {
		
		e.setQuitMessage(Message.PLAYER_QUIT.getString(new Replaceable("{PLAYER}", e.getPlayer().getName())));
	}
}
