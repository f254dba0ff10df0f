package main;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Team;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

class main_2Test {
	@TempDir
	File server;

	/**
	 * The online list is static, so players added by an earlier test would otherwise be ranked
	 * again by the next load.
	 */
	@BeforeEach
	void noOneOnline() { Bukkit.getOnlinePlayers().clear(); }

	/**
	 * With op true, Player.hasPermission grants every permission; otherwise only the listed ones
	 * count.
	 */
	static Player player(String name, boolean op, String... permissions) {
		return new Player(name, op, Arrays.asList(permissions));
	}

	/**
	 * Reads the config's "rank" section as a map from rank name to prefix.
	 */
	Map<String, String> ranks(Path config) throws Exception {
		return new Yaml().<Map<String, Map<String, String>>>load(new String(Files.readAllBytes(config), UTF_8)).get("rank");
	}

	@Test
	void enableWritesPrefixesKeepsEditsBuildsTeamsAndRanksOnlinePlayers() throws Exception {
		main_2 plugin = (main_2) Bukkit.load(server);
		Path config = new File(server, "plugins/Tablist/config.yml").toPath();
		// Fourteen distinct team prefixes equal rank values, so each configured rank got its own
		// team.
		assertEquals(14, plugin.sb.getTeams().stream().map(Team::getPrefix).filter(ranks(config)::containsValue).distinct().count());

		// Replacing only the start of the Owner line keeps its " §8● §7" tail, which is why
		// "§1Chef §8● §7" is expected below; the Spieler line is removed entirely.
		Files.write(config, new String(Files.readAllBytes(config), UTF_8).replace("Owner: §4Owner", "Owner: §1Chef")
				.replace("  Spieler: §7Spieler §8● §7\n", "").getBytes(UTF_8));
		Player alex = player("Alex", true);
		Bukkit.getOnlinePlayers().add(alex);
		// A second load acts as a reload: the edited Owner value must survive, the removed Spieler
		// default must come back, and the already-online op Alex is ranked without joining.
		Bukkit.load(server);
		assertEquals("§1Chef §8● §7", ranks(config).get("Owner"));
		assertEquals("§7Spieler §8● §7", ranks(config).get("Spieler"));
		assertEquals("§1Chef §8● §7Alex", alex.getDisplayName());
	}

	@Test
	void joinPutsPlayerInTeamOfFirstPermissionAndGivesEveryoneTheScoreboard() throws Exception {
		main_2 plugin = (main_2) Bukkit.load(server);
		Player kim = player("Kim", false), steve = player("Steve", false, "sidepvp.p", "sidepvp.admin");
		Bukkit.getOnlinePlayers().add(kim);
		Bukkit.join(steve);
		// Team names are a zero-padded order number followed by the rank name.
		assertEquals("00002Admin", plugin.sb.getEntryTeam("Steve").getName());
		assertEquals("§4Admin §8● §7Steve", steve.getDisplayName());
		// Kim was put online without a join event, so this checks that Steve's join hands the
		// scoreboard to everyone online.
		assertSame(plugin.sb, kim.getScoreboard());
	}

	@Test
	void opLandsInOwnerNoPermissionInSpielerAndRejoinMovesTeam() throws Exception {
		main_2 plugin = (main_2) Bukkit.load(server);
		Bukkit.join(player("Alex", true));
		Bukkit.join(player("Bob", false));
		// As an op, Alex passes every permission check and lands in the first team, 00000; Bob
		// passes none and lands in the last, 00013.
		assertEquals("00000Owner", plugin.sb.getEntryTeam("Alex").getName());
		assertEquals("00013Spieler", plugin.sb.getEntryTeam("Bob").getName());
		// The new Player object has the same name, and teams are keyed by name, so Bob's entry is
		// moved, not duplicated.
		Bukkit.join(player("Bob", false, "sidepvp.yt"));
		assertEquals("00009YouTuber", plugin.sb.getEntryTeam("Bob").getName());
	}

	@Test
	void tablistShowsBannerTitleAndSoundToPlayerAndNothingToConsole() throws Exception {
		Bukkit.load(server);
		Player steve = player("Steve", false);
		assertTrue(Bukkit.dispatchCommand(steve, "tablist"));
		// A sender that throws on any message proves the console gets nothing, yet the command
		// still returns true.
		assertTrue(Bukkit.dispatchCommand(message -> { throw new AssertionError(message); }, "tablist"));
		String line = "message: §7§m==========§4Tablist§7§m==========";
		// The stub Location prints as "0.0, 64.0, 0.0".
		assertEquals(Arrays.asList(line, "message: ", "message: §cTablist by Plexor", "message: ", line,
				"sound: WITHER_DEATH at " + steve.getLocation(), "title: §cPlugin von §4Plexor"), steve.shown);
	}
}
