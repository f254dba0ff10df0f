// Stand-in for Bukkit's Player: keeps what it was shown, so a run can print it.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.scoreboard.Scoreboard;

public class Player implements CommandSender {
	public final List<String> shown = new ArrayList<>();
	private final String name;
	private final boolean op;
	private final Collection<String> permissions;
	private final Location location = new Location(0, 64, 0);
	private String displayName;
	private Scoreboard scoreboard;

	public Player(String name, boolean op, Collection<String> permissions) {
		this.name = displayName = name;
		this.op = op;
		this.permissions = permissions;
	}

	public String getName() { return name; }

	/** For an op any permission, as unregistered ones default to op. */
	public boolean hasPermission(String permission) { return op || permissions.contains(permission); }

	public String getDisplayName() { return displayName; }
	public void setDisplayName(String displayName) { this.displayName = displayName; }
	public Scoreboard getScoreboard() { return scoreboard; }
	public void setScoreboard(Scoreboard scoreboard) { this.scoreboard = scoreboard; }
	public Location getLocation() { return location; }

	@Override
	public void sendMessage(String message) { shown.add("message: " + message); }

	/**
	 * Records only the title and drops the subtitle; Bukkit shows both.
	 */
	public void sendTitle(String title, String subtitle) { shown.add("title: " + title); }

	/**
	 * Records instead of playing, ignoring volume and pitch.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		shown.add("sound: " + sound + " at " + location);
	}
}
