/*
 * Customises join announcements. Banned players join silently, first-time players get a
 * server-wide first-join broadcast instead of the join line and no message of the day, and
 * returning players get the configured join message plus the message of the day.
 */
package me.ixvanex.base.event;

import me.ixvanex.base.message.Message;
import me.ixvanex.base.message.Replaceable;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PlayerJoinEvent implements Listener {
	
	@EventHandler
	public void onJoin(org.bukkit.event.player.PlayerJoinEvent e) {
		
		Player p = e.getPlayer();
		Replaceable rpl = new Replaceable("{PLAYER}", p.getName());
		
		if(p.isBanned()) {
			e.setJoinMessage(null);
			return;
		}else if(!p.hasPlayedBefore()) {
			Bukkit.broadcastMessage(Message.PLAYER_FIRST_JOIN.getString(rpl));
			e.setJoinMessage(null);
			return;
		}
		e.setJoinMessage(Message.PLAYER_JOINED.getString(rpl));
		
		Message.MESSAGE_OF_THE_DAY.send(p, rpl);
	}
}
