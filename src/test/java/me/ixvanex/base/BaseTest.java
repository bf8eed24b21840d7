/*
 * JUnit 5 tests that start the console-driven org.bukkit.Server once and then feed it console
 * lines through run, so each command, listener and message helper of the plug-in is triggered the
 * way a player would trigger it. Each check reads a player's recorded messages, location or game
 * mode, or the world's state, usually through last. Tests that rewrite messages.yml through edit
 * depend on restoreMessages putting the bundled files back after each test. Because the server
 * outlives every test, each test uses new player names, and permissions or positions only build up
 * within one test.
 */
package me.ixvanex.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import me.ixvanex.base.configuration.Configs;
import me.ixvanex.base.message.Message;
import me.ixvanex.base.message.MessageBuilder;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

/**
 * Drives the plug-in as the stand-in server loads it, one console line at a time; every test uses
 * its own players, since the server and its plug-in are loaded once.
 */
class BaseTest {

	/**
	 * Where the tests expect the plug-in's messages.yml; load deletes it, and edit rewrites it in
	 * place.
	 */
	static final Path MESSAGES = new File("plugins/Base/messages.yml").toPath();

	/**
	 * Set once in load and shared by every test.
	 */
	static Server server;

	@BeforeAll
	static void load() throws Exception {
		// Both files are removed first, so the enable test checks files the plug-in wrote itself
		// and not ones left over from an earlier run.
		Files.deleteIfExists(MESSAGES);
		Files.deleteIfExists(new File("plugins/Base/config.yml").toPath());
		server = Server.load();
	}

	@AfterEach
	void restoreMessages() {
		// Writes the bundled configs again with override set, so a text changed by edit does not
		// carry over into the next test.
		Configs.saveDefaultConfigs(true);
	}

	static void run(String... lines) {
		// Server.handle prints and swallows any exception, so a failing command shows up as a
		// failed assertion and not as a thrown error.
		for(String line : lines) server.handle(line);
	}

	static Player player(String name) {
		// The same Player object the server keeps under the lower-cased name, made at spawn on
		// first use, so a reference taken before join stays valid afterwards.
		return server.player(name);
	}

	static String last(Player p) {
		List<String> messages = p.getMessages();
		// Null when the player has received nothing yet.
		return messages.isEmpty() ? null : messages.get(messages.size() - 1);
	}

	static String at(Player p) {
		Location l = p.getLocation();
		// Doubles print with a decimal, so a location of 5, 70, -5 reads "5.0 70.0 -5.0".
		return l.getX() + " " + l.getY() + " " + l.getZ();
	}

	static void edit(String text, String replacement) throws Exception {
		// Plain text replacement on the file as it is on disk; restoreMessages undoes it after the
		// test.
		Files.write(MESSAGES, new String(Files.readAllBytes(MESSAGES), "UTF-8").replace(text, replacement).getBytes("UTF-8"));
	}

	@Test
	void enableWritesBundledConfigsAndKeepsEditedOnes() throws Exception {
		Yaml yaml = new Yaml();
		try(InputStream bundled = getClass().getClassLoader().getResourceAsStream("messages.yml")) {
			Object texts = yaml.load(bundled);
			// Compared as parsed YAML, so the written file may be laid out differently from the
			// bundle as long as the texts match.
			assertEquals(texts, yaml.load(new String(Files.readAllBytes(MESSAGES), "UTF-8")));
			assertTrue(new File("plugins/Base/config.yml").exists());

			edit("Welcome back", "Hello again");
			// Without override, an existing file is kept, so the edited greeting must survive.
			Configs.saveDefaultConfigs(false);
			assertTrue(new String(Files.readAllBytes(MESSAGES), "UTF-8").contains("Hello again, {PLAYER}!"));
			Configs.saveDefaultConfigs(true);
			assertEquals(texts, yaml.load(new String(Files.readAllBytes(MESSAGES), "UTF-8")));
		}
	}

	@Test
	void broadcastReachesEveryoneOrPermissionHolders() {
		// B1 needs the broadcast node to run the command and the staff node to receive the p:staff
		// broadcast; B2 holds neither.
		run("join B1", "join B2", "perm B1 zcore.admin.broadcast", "perm B1 staff", "B1 /broadcast hello &ball");
		assertEquals("\u00a7c[Broadcast] \u00a7fhello \u00a7ball", last(player("B2")));

		run("B1 /broadcast p:staff staff only");
		assertEquals("\u00a7c[Broadcast] \u00a7fstaff only", last(player("B1")));
		// B2 lacks the staff node, so its newest message is still the first broadcast.
		assertEquals("\u00a7c[Broadcast] \u00a7fhello \u00a7ball", last(player("B2")));

		run("B1 /broadcast");
		List<String> messages = player("B1").getMessages();
		// With no arguments the sender gets the error and then the usage, which the server sends
		// when the executor returns false.
		assertEquals(Arrays.asList("\u00a7cToo few arguments.", "/broadcast [p:<permission>] <message>"), messages.subList(messages.size() - 2, messages.size()));
	}

	@Test
	void gamemodeSetsSenderOrTargetAndCompletesModes() {
		Player g1 = player("G1"), g2 = player("G2");
		// 1 is taken as the numeric form of creative.
		run("join G1", "join G2", "perm G1 zcore.admin.gamemode", "G1 /gamemode 1");
		assertEquals(GameMode.CREATIVE, g1.getGameMode());
		assertEquals("\u00a7aYour gamemode is now creative.", last(g1));
		run("G1 /gamemode adventure");
		assertEquals(GameMode.ADVENTURE, g1.getGameMode());

		run("G1 /gamemode spectator G2");
		assertEquals(GameMode.SPECTATOR, g2.getGameMode());
		assertEquals("\u00a7aThe gamemode of G2 is now spectator.", last(g1));

		// An unknown mode leaves the game mode as it was.
		run("G1 /gamemode flying");
		assertEquals(GameMode.ADVENTURE, g1.getGameMode());
		assertEquals("Your gamemode is already adventure", last(g1));

		// The test expects all four modes for the prefix cr, so the typed text does not narrow the
		// list.
		assertEquals(Arrays.asList("survival", "creative", "adventure", "spectator"), Main.getInstance().getCommand("gamemode").tabComplete(g1, "gamemode", new String[] {"cr"}));
		// For a second argument the completer gives null.
		assertNull(Main.getInstance().getCommand("gamemode").tabComplete(g1, "gamemode", new String[] {"1", "G"}));
	}

	@Test
	void reloadConfigFindsConfigsAndShowsEditedTexts() throws Exception {
		Player r1 = player("R1");
		// A trailing .yml is accepted, and the reply names the config without it.
		run("join R1", "perm R1 zcore.admin.reloadconfig", "R1 /reloadconfig messages.yml");
		assertEquals("\u00a7fReloaded the config: \u00a7cmessages", last(r1));

		edit("That config does not exist.", "No such config.");
		// The not-found text was edited just before, and the expected replies are the reload, the
		// edited text for the unknown nothing.yml, and then the usage.
		run("R1 /reloadconfig messages", "R1 /reloadconfig nothing.yml");
		List<String> messages = r1.getMessages();
		assertEquals(Arrays.asList("\u00a7fReloaded the config: \u00a7cmessages", "\u00a7cNo such config.", "/reloadconfig <config>"), messages.subList(messages.size() - 3, messages.size()));
	}

	@Test
	void timeAndWeatherCommandsChangeTheWorld() {
		World world = server.getWorlds().get(0);
		run("join T1", "perm T1 zcore.moderator.day", "perm T1 zcore.moderator.night", "perm T1 zcore.moderator.rain", "perm T1 zcore.moderator.sun");
		run("T1 /night");
		// /night sets the world clock to 14000 and /day sets it back to 0.
		assertEquals(14000, world.getTime());
		run("T1 /day");
		assertEquals(0, world.getTime());
		run("T1 /rain");
		assertTrue(world.hasStorm());
		assertEquals("\u00a7aThe weather is set to rain.", last(player("T1")));
		run("T1 /sun");
		assertFalse(world.hasStorm());
	}

	@Test
	void teleportToPlayersAndCoordinates() {
		Player p1 = player("P1"), p2 = player("P2"), p3 = player("P3");
		// With four arguments the first names the player to move and the other three are
		// coordinates.
		run("join P1", "join P2", "join P3", "perm P1 zcore.moderator.tp", "P1 /tp P2 5 70 -5");
		assertEquals("5.0 70.0 -5.0", at(p2));
		assertEquals("\u00a7aP2 is teleported to x: 5 y: 70 z: -5.", last(p1));

		// With one name the sender moves to that player.
		run("P1 /tp P2");
		assertEquals("5.0 70.0 -5.0", at(p1));
		assertEquals("\u00a7aYou are teleported to P2.", last(p1));

		// With two names the first player is moved to the second.
		run("P1 /tp P3 P2");
		assertEquals("5.0 70.0 -5.0", at(p3));
		assertEquals("\u00a7aP3 is teleported to P2.", last(p1));

		run("P1 /tp 1 2 3");
		assertEquals("1.0 2.0 3.0", at(p1));
		// A decimal coordinate is refused, and the position stays at 1 2 3.
		run("P1 /tp 1.5 2 3");
		assertEquals("1.0 2.0 3.0", at(p1));
		assertEquals("\u00a7cInvalid arguments.", last(p1));

		run("P1 /tp Nobody", "P1 /tp P3 Nobody", "P1 /tp Nobody 1 2 3");
		List<String> messages = p1.getMessages();
		String invalid = "\u00a7cInvalid arguments.";
		// Each unknown name gives the invalid text, and only the last form also brings the usage.
		assertEquals(Arrays.asList(invalid, invalid, invalid, "/tp <player> [target] | /tp [player] <x> <y> <z>"), messages.subList(messages.size() - 4, messages.size()));
	}

	@Test
	void teleportHereBringsTheTarget() {
		Player h1 = player("H1"), h2 = player("H2");
		run("join H1", "join H2", "perm H1 zcore.moderator.tphere");
		// Moved directly, without a command, so the target's new position is known.
		h1.teleport(new Location(h1.getWorld(), 7, 8, 9));
		run("H1 /tphere H2");
		assertEquals("7.0 8.0 9.0", at(h2));
		// The confirmation goes to the player who was brought, not to the sender.
		assertEquals("\u00a7aYou are teleported to H1.", last(h2));
		run("H1 /tphere Nobody");
		assertEquals("\u00a7cInvalid arguments.", last(h1));
	}

	@Test
	void worldspawnSendsSenderOrOthersWithModeratorPermission() {
		Player w1 = player("W1"), w2 = player("W2");
		run("join W1", "join W2", "perm W1 zcore.player.worldspawn");
		// Both players are moved off spawn so that being sent there shows.
		w1.teleport(new Location(w1.getWorld(), 1, 1, 1));
		w2.teleport(new Location(w2.getWorld(), 1, 1, 1));
		run("W1 /worldspawn");
		// The test world's spawn is 0, 64, 0.
		assertEquals("0.0 64.0 0.0", at(w1));
		assertEquals("\u00a7aYou are sent to the world spawn.", last(w1));

		// Without the moderator node the target stays where it is and the sender is refused.
		run("W1 /worldspawn W2");
		assertEquals("1.0 1.0 1.0", at(w2));
		assertEquals("\u00a7cYou do not have permission to do that.", last(w1));

		run("perm W1 zcore.moderator.worldspawn", "W1 /worldspawn W2");
		assertEquals("0.0 64.0 0.0", at(w2));
		assertEquals("\u00a7aW2 is sent to the world spawn.", last(w1));

		run("W1 /worldspawn Nobody");
		assertEquals("\u00a7cInvalid arguments.", last(w1));
		run("W1 /worldspawn W1 W2");
		// The too-many text is the second-to-last message, with the usage after it.
		assertEquals("\u00a7cToo many arguments.", w1.getMessages().get(w1.getMessages().size() - 2));
	}

	@Test
	void customMessagesShowsHelpAndRejectsSubcommands() {
		Player c1 = player("C1");
		run("join C1", "perm C1 zcore.player.custommessages", "C1 /custommessages");
		// The help box sends several lines: its title is among them and the author line comes
		// last.
		assertTrue(c1.getMessages().contains("\u00a7a\u00a7lCustomMessages"));
		assertEquals("\u00a7fPlugin created by: \u00a7a\u00a7lExampleDev", last(c1));

		run("C1 /custommessages rules");
		// Any argument after the root command is answered as an invalid command.
		assertEquals("\u00a7cThat command does not exist.", last(c1));
	}

	@Test
	void joinMessagesForFirstLaterAndBannedJoins() {
		Player j1 = player("J1"), j2 = player("J2");
		run("join J1");
		// A first join gets only the first-time greeting.
		assertEquals(Arrays.asList("\u00a7eJ1 joined for the first time, welcome!"), j1.getMessages());

		// Quit marks the player as having played before, so the second join brings the
		// welcome-back text and then the joined line.
		run("quit J1", "join J1");
		List<String> messages = j1.getMessages();
		assertEquals(Arrays.asList("\u00a7eWelcome back, J1!", "\u00a7eJ1 joined the game."), messages.subList(messages.size() - 2, messages.size()));

		// A banned player receives nothing on join.
		run("ban J2", "join J2");
		assertTrue(j2.getMessages().isEmpty());
	}

	@Test
	void quitMessageNamesThePlayer() {
		run("join Q1", "join Q2", "quit Q1");
		// Q2 is still online, so it receives the quit broadcast.
		assertEquals("\u00a7eQ1 left the game.", last(player("Q2")));
	}

	@Test
	void deathMessagesFollowTheCause() {
		Player d1 = player("D1");
		run("join D1", "join D2", "death D1 FALL");
		assertEquals("D1 hit the ground too hard.", last(d1));
		run("death D1 ENTITY_ATTACK D2");
		// D2 is named as the killer, so the text uses its name.
		assertEquals("D1 was slain by D2.", last(d1));
		run("death D1 PROJECTILE D2");
		assertEquals("D1 was shot by D2.", last(d1));
		run("death D1 PROJECTILE");
		// A projectile with no killer names "something else".
		assertEquals("D1 was shot by something else.", last(d1));
		run("death D1 THORNS");
		assertEquals("D1 was killed trying to hurt something else.", last(d1));
		run("death D1 MELTING");
		// The expected text equals the message the server builds the event with, so this cause
		// keeps the event's own death message.
		assertEquals("D1 died", last(d1));
	}

	@Test
	void messageBuilderFillsPlayersAndWords() throws Exception {
		Player m1 = player("M1"), m2 = player("M2");
		// The welcome-back entry, which MESSAGE_OF_THE_DAY reads, is replaced by every
		// placeholder, so one send shows which of them get filled.
		edit("Welcome back, {PLAYER}!", "{PLAYER} {DISPLAYNAME} {UUID} {PLAYER:1} {DISPLAYNAME:2} {UUID:2} {MESSAGE}");
		new MessageBuilder(Message.MESSAGE_OF_THE_DAY).addPlayers(m1).addMessage("hi", "&aall").send(m1);
		// With one player only the plain forms fill; the numbered forms and an unused {MESSAGE}
		// would stay, but here {MESSAGE} takes the words and &a becomes a colour code.
		assertEquals("\u00a7eM1 M1 " + m1.getUniqueId() + " {PLAYER:1} {DISPLAYNAME:2} {UUID:2} hi \u00a7aall", last(m1));

		new MessageBuilder(Message.MESSAGE_OF_THE_DAY).addPlayers(m1, m2).send(m1);
		// With two players the plain forms stay and the numbered ones fill, :1 with M1 and :2 with
		// M2, while {MESSAGE} stays because no words were added.
		assertEquals("\u00a7e{PLAYER} {DISPLAYNAME} {UUID} M1 M2 " + m2.getUniqueId() + " {MESSAGE}", last(m1));

		edit("'&cToo many arguments.'", "''");
		new MessageBuilder(Message.TO_MANY_ARGUMENTS).addMessage("hi").send(m1);
		// An empty text is sent as an empty line even when a message was added.
		assertEquals("", last(m1));
	}

	@Test
	void refusalsAndMissingTexts() throws Exception {
		Player n1 = player("N1");
		run("join N1", "N1 /night");
		// N1 holds no node, so /night is refused.
		assertEquals("\u00a7cYou do not have permission to do that.", last(n1));

		edit("time_set_day:", "time_set_morning:");
		// After the key is renamed the path has no value, and getString gives the red NULL: prefix
		// and the path in place of null.
		assertEquals("\u00a7cNULL: moderation.time.time_set_day", Message.TIME_SET_DAY.getString());
	}
}
