/*
 * Stand-in for the Bukkit server API: holds only what this plug-in calls. Its main is the console
 * of a stand-in server, not the real one: it loads the plug-in that plugin.yml names and types
 * each line of standard input into it as players and the console would.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final List<World> worlds = new ArrayList<>();
	private final Map<String, Player> players = new HashMap<>();
	final List<Player> online = new ArrayList<>();
	private JavaPlugin plugin;

	/** The console holds every permission. */
	public final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			System.out.println("[console] " + message);
		}

		public boolean hasPermission(String permission) {
			return true;
		}

		public String getName() {
			return "CONSOLE";
		}
	};

	public List<World> getWorlds() {
		return worlds;
	}

	public static void main(String[] args) throws Exception {
		Server server = load();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null;) server.handle(line);
	}

	/** Makes the world, creates the plug-in that plugin.yml names with its commands and enables it. */
	public static Server load() throws Exception {
		Server server = new Server();
		// Each load replaces the server Bukkit hands out; Bukkit refuses a second one.
		Bukkit.server = server;
		server.worlds.add(new World("world"));
		Map<String, Object> description = new Yaml().load(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
		server.plugin = (JavaPlugin) Class.forName(description.get("main").toString()).getConstructor().newInstance();
		// Only onEnable runs; a real server calls onLoad before it.
		server.plugin.onEnable();
		System.out.println("Enabled " + description.get("name") + " " + description.get("version"));
		return server;
	}

	/** A known player, made at spawn the first time the name is seen. */
	public Player player(String name) {
		return players.computeIfAbsent(name.toLowerCase(), key -> new Player(name, worlds.get(0).getSpawnLocation()));
	}

	/** Handles one console line; an exception from the plug-in is printed and the console goes on. */
	public void handle(String line) {
		String[] a = line.split(" ");
		try {
			if(a[0].startsWith("/")) {
				dispatch(console, a, 0, false);
				return;
			}else if(a.length > 1 && a[1].startsWith("/")) {
				dispatch(Bukkit.getPlayer(a[0]), a, 1, false);
				return;
			}
			PluginManager pm = Bukkit.getPluginManager();
			Player p = a.length > 1 ? player(a[1]) : null;
			switch(a[0]) {
			case "join":
				online.add(p);
				PlayerJoinEvent join = new PlayerJoinEvent(p, p.getName() + " joined the game");
				pm.callEvent(join);
				if(join.getJoinMessage() != null) Bukkit.broadcastMessage(join.getJoinMessage());
				break;
			case "quit":
				PlayerQuitEvent quit = new PlayerQuitEvent(p, p.getName() + " left the game");
				pm.callEvent(quit);
				if(quit.getQuitMessage() != null) Bukkit.broadcastMessage(quit.getQuitMessage());
				online.remove(p);
				p.setPlayedBefore(true);
				break;
			case "tab":
				dispatch(Bukkit.getPlayer(a[1]), line.split(" ", -1), 2, true);
				break;
			case "perm":
				p.addPermission(a[2]);
				break;
			case "ban":
				p.setBanned(true);
				break;
			case "death":
				DamageCause cause = DamageCause.valueOf(a[2]);
				Player killer = a.length > 3 ? player(a[3]) : null;
				if(cause == DamageCause.PROJECTILE) p.setLastDamageCause(new EntityDamageByEntityEvent(new Projectile(EntityType.ARROW, killer), cause));
				else if(cause == DamageCause.ENTITY_ATTACK && killer != null) p.setLastDamageCause(new EntityDamageByEntityEvent(killer, cause));
				else p.setLastDamageCause(new EntityDamageEvent(cause));
				p.setKiller(killer);
				PlayerDeathEvent death = new PlayerDeathEvent(p, p.getName() + " died");
				pm.callEvent(death);
				if(death.getDeathMessage() != null) Bukkit.broadcastMessage(death.getDeathMessage());
				break;
			case "status":
				World w = p.getWorld();
				Location l = p.getLocation();
				System.out.println("[status] " + p.getName() + ": " + w.getName() + " " + l.getX() + " " + l.getY() + " " + l.getZ()
						+ ", " + p.getGameMode() + ", time " + w.getTime() + ", storm " + w.hasStorm());
				break;
			default:
				System.out.println("Lines: join NAME, quit NAME, NAME /command args, /command args, tab NAME /command args,"
						+ " perm NAME NODE, ban NAME, death NAME CAUSE [KILLER], status NAME");
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
	}

	/** Runs the command typed at words[first], or prints its tab completions; plugin.yml must declare it. */
	private void dispatch(CommandSender sender, String[] words, int first, boolean tab) {
		String label = words[first].substring(1);
		PluginCommand command = plugin.getCommand(label.toLowerCase());
		String[] args = Arrays.copyOfRange(words, first + 1, words.length);
		if(sender == null) System.out.println(words[first - 1] + " is not online");
		else if(command == null) sender.sendMessage("Unknown command");
		else if(tab) System.out.println("[tab] " + command.tabComplete(sender, label, args));
		else command.execute(sender, label, args);
	}
}
