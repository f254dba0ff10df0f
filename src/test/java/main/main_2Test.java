package main;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.stream.Collectors;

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

	@BeforeEach
	void noOneOnline() { Bukkit.getOnlinePlayers().clear(); }

	static Player player(String name, boolean op, String... permissions) {
		return new Player(name, op, Arrays.asList(permissions));
	}

	Map<String, String> ranks(Path config) throws Exception {
		return new Yaml().<Map<String, Map<String, String>>>load(new String(Files.readAllBytes(config), UTF_8)).get("rank");
	}

	@Test
	void enableWritesPrefixesKeepsEditsBuildsTeamsAndRanksOnlinePlayers() throws Exception {
		main_2 plugin = (main_2) Bukkit.load(server);
		Path config = new File(server, "plugins/Tablist/config.yml").toPath();
		assertEquals(14, new HashSet<>(ranks(config).values()).size());
		assertEquals(new HashSet<>(ranks(config).values()), plugin.sb.getTeams().stream().map(Team::getPrefix).collect(Collectors.toSet()));

		Files.write(config, new String(Files.readAllBytes(config), UTF_8).replace("Owner: §4Owner", "Owner: §1Chef")
				.replace("  Spieler: §7Spieler §8● §7\n", "").getBytes(UTF_8));
		Player alex = player("Alex", true);
		Bukkit.getOnlinePlayers().add(alex);
		plugin = (main_2) Bukkit.load(server);
		assertEquals("§1Chef §8● §7", ranks(config).get("Owner"));
		assertEquals("§7Spieler §8● §7", ranks(config).get("Spieler"));
		assertEquals("§7Spieler §8● §7", plugin.sb.getTeam("00013Spieler").getPrefix());
		assertEquals("§1Chef §8● §7Alex", alex.getDisplayName());
	}
}
