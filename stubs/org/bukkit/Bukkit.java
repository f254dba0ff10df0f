// Stand-in for the Minecraft server and Bukkit's static API: loads the plug-in from plugin.yml,
// joins players, runs typed commands; main is the start.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {
	private static final List<Player> online = new ArrayList<>();
	private static final ScoreboardManager scoreboardManager = new ScoreboardManager();
	private static PluginManager pluginManager;
	private static JavaPlugin plugin;

	public static List<Player> getOnlinePlayers() { return online; }
	public static ScoreboardManager getScoreboardManager() { return scoreboardManager; }
	public static PluginManager getPluginManager() { return pluginManager; }

	/** Enables the plug-in plugin.yml names, as a start or /reload does: players online stay. */
	public static JavaPlugin load(File serverFolder) throws Exception {
		Map<String, Object> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.dataFolder = new File(serverFolder, "plugins/" + description.get("name"));
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) plugin.commands.put((String) name, new Command());
		pluginManager = new PluginManager();
		plugin.onEnable();
		return plugin;
	}

	public static void join(Player player) throws Exception {
		online.add(player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
	}

	/** Runs a command line typed without its slash; returns its executor's answer. */
	public static boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		Command command = plugin.getCommand(words[0]);
		return command != null && command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	/** The start: a server folder, then players as in the README. */
	public static void main(String[] args) throws Exception {
		load(new File(args[0]));
		List<Player> players = new ArrayList<>();
		for (int i = 1; i < args.length; i++) {
			String[] words = args[i].split("[:,]");
			List<String> permissions = Arrays.asList(words).subList(1, words.length);
			players.add(new Player(words[0], permissions.contains("op"), permissions));
			join(players.get(i - 1));
		}
		for (Player player : players) dispatchCommand(player, "tablist");
		dispatchCommand(message -> System.out.println("console got: " + message), "tablist");
		for (Player player : players) {
			System.out.println(player.getName() + " is " + player.getDisplayName() + " in team "
					+ player.getScoreboard().getEntryTeam(player.getName()).getName());
			for (String shown : player.shown) System.out.println("  " + shown);
		}
	}
}
