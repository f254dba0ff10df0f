// Stand-in for Bukkit's Scoreboard: its teams, and each entry's (player name's) team.
package org.bukkit.scoreboard;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class Scoreboard {
	final Map<String, Team> entries = new HashMap<>();
	private final Map<String, Team> teams = new HashMap<>();

	public Team registerNewTeam(String name) {
		teams.put(name, new Team(this, name));
		return teams.get(name);
	}

	public Team getTeam(String name) { return teams.get(name); }
	public Collection<Team> getTeams() { return teams.values(); }
	public Team getEntryTeam(String entry) { return entries.get(entry); }
}
