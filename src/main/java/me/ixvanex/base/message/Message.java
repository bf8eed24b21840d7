/*
 * Names every configurable chat message and resolves it from the messages configuration. Each
 * constant carries a section path, and its lowercased name is the key inside that section.
 * getString looks up and colours the text, the Replaceable overloads substitute placeholders into
 * it, and send delivers the result to a command sender.
 */
package me.ixvanex.base.message;

import me.ixvanex.base.configuration.Config;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public enum Message {
	
	// errors
	ERROR_OCCURRED("errors"),
	CONFIG_NOT_FOUND("errors"),
	INVALID_COMMAND("errors"),
	TO_FEW_ARGUMENTS("errors"),
	TO_MANY_ARGUMENTS("errors"),
	INVALID_ARGUMENTS("errors"),
	NO_PERMISSION("authorization"),
	
	// moderation messages
	FLY_ON("moderation.fly"),
	FLY_OFF("moderation.fly"),
	FLY_TARGET_ON("moderation.fly"),
	FLY_TARGET_OFF("moderation.fly"),
	TIME_SET_DAY("moderation.time"),
	TIME_SET_NIGHT("moderation.time"),
	WEATHER_SET_SUN("moderation.weather"),
	WEATHER_SET_RAIN("moderation.weather"),

	// privateMessage
	FORMAT_SENDER("message.privatemessage"),
	FORMAT_RECEIVER("message.privatemessage"),
	
	// kick
	NO_REASON("errors"),
	PLAYER_KICK_MESSAGE("moderation"),
	SENDER_KICK_MESSAGE("moderation"),
	
	//deaths
	PLAYER_DEATH_MONSTER("message.death"),
	PLAYER_DEATH_PROJECTILE("message.death"),
	PLAYER_DEATH_SUICIDE("message.death"),
	PLAYER_DEATH_FALL("message.death"),
	PLAYER_DEATH_FIRE("message.death"),
	PLAYER_DEATH_LAVA("message.death"),
	PLAYER_DEATH_VOID("message.death"),
	PLAYER_DEATH_MAGIC("message.death"),
	PLAYER_DEATH_POISON("message.death"),
	PLAYER_DEATH_THORNS("message.death"),
	PLAYER_DEATH_WITHER("message.death"),
	PLAYER_DEATH_CONTACT("message.death"),
	PLAYER_DEATH_DROWNING("message.death"),
	PLAYER_DEATH_LIGHTNING("message.death"),
	PLAYER_DEATH_STARVATION("message.death"),
	PLAYER_DEATH_SUFFOCATION("message.death"),
	PLAYER_DEATH_DRAGON_BREATH("message.death"),
	PLAYER_DEATH_FALLING_BLOCK("message.death"),
	PLAYER_DEATH_FLY_INTO_WALL("message.death"),
	PLAYER_DEATH_BLOCK_EXPLOSION("message.death"),
	PLAYER_DEATH_ENTITY_EXPLOSION("message.death"),
	PLAYER_DEATH_HOT_FLOOR("message.death"),
	
	// WorldSpawn
	SENDER_TARGET_TO_WORLDSPAWN("message"),
	GAMEMODE("admin.gamemode"),
	SEND_TO_WORLDSPAWN("message"),
	
	// Gamemode
	TARGET_GAMEMODE("admin.gamemode"),
	
	// Teleport
	TELEPORT_TO_TARGET("moderation.teleport"),
	TELEPORT_TARGET_TO_TARGET("moderation.teleport"),
	TELEPORT_TO_COORDINATION("moderation.teleport"),
	TELEPORT_TARGET_TO_COORDINATION("moderation.teleport"),
	
	// Broadcast
	BROADCAST_FORMAT("admin"),
	
	// Join
	MESSAGE_OF_THE_DAY("message"),
	PLAYER_FIRST_JOIN("message"),
	PLAYER_JOINED("message"),
	
	// Quit
	PLAYER_QUIT("message");
	
	
	/**
	 * Dot-separated section path put in front of the key, e.g. "message.death" for the death
	 * messages.
	 */
	private String messageLocation;
	
	
	Message(){
		messageLocation = "message";
	}
	Message(String messageLocation){
		this.messageLocation = messageLocation;
	}
	
	
	//Get the configured message as String
	public String getString() {
		// A new Config for "messages" is constructed on every call instead of reusing
		// Configs.messages.
		FileConfiguration messages = new Config("messages").getConfig();
		// Worked case: NO_PERMISSION has location "authorization", giving the key
		// "authorization.no_permission"; PLAYER_DEATH_FALL gives
		// "message.death.player_death_fall".
		String location = messageLocation + "." + toString().toLowerCase();
		
		// A missing key does not fail: the reader sees a red "NULL: " line naming the path, e.g.
		// "NULL: message.player_quit", which points to the entry to add.
		if(messages.getString(location) == null) {
			return ChatColor.translateAlternateColorCodes('&', "&cNULL: " + location);
		}
		
		return ChatColor.translateAlternateColorCodes('&', messages.getString(location));
	}
	
	//Get the configured message as String
	//Replace all replaceable's with words
	public String getString(Replaceable replaceable) {
		// The one-element array lets the lambda below reassign the text, since captured locals
		// must be effectively final.
		String[] msg = new String[] {getString()};
		
		// Every key is replaced literally wherever it occurs, e.g. with {PLAYER} mapped to
		// Player1, the coloured "&e{PLAYER} joined" becomes the same colour code followed by
		// "Player1 joined". Keys are applied in HashMap order, so a value that contains another
		// key may or may not be replaced.
		replaceable.forEach((key, value) -> {
			msg[0] = msg[0].replace(key, value.toString());
		});
		
		// Translating again also turns any '&' codes that arrived through the replacement values
		// into colours.
		return ChatColor.translateAlternateColorCodes('&', msg[0]);
	}
	
	//Send the message to the targeted receiver
	public void send(CommandSender sender) {
		sender.sendMessage(getString());
	}
	
	//Send the message to the targeted receiver
	//Replace all replacetables with words
	public void send(CommandSender sender, Replaceable replaceable) {
		// Performs the same substitution and colouring as getString(Replaceable), done inline
		// before sending.
		String[] msg = new String[] {getString()};
		
		replaceable.forEach((key, value) -> {
			msg[0] = msg[0].replace(key, value.toString());
		});
		msg[0] = ChatColor.translateAlternateColorCodes('&', msg[0]);
		
		sender.sendMessage(msg[0]);
	}
}
