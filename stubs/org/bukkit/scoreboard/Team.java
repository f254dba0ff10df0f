// Stand-in for Bukkit's Team.
package org.bukkit.scoreboard;

import org.bukkit.entity.Player;

public class Team {
	private final Scoreboard scoreboard;
	private final String name;
	private String prefix = "";

	Team(Scoreboard scoreboard, String name) {
		this.scoreboard = scoreboard;
		this.name = name;
	}

	public String getName() { return name; }
	public String getPrefix() { return prefix; }
	public void setPrefix(String prefix) { this.prefix = prefix; }

	/**
	 * Overwrites any earlier entry for the name, so the player changes teams.
	 */
	public void addPlayer(Player player) { scoreboard.entries.put(player.getName(), this); }
}
