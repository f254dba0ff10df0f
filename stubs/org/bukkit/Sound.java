// Stand-in for Bukkit's Sound: only the one the plug-in plays.
package org.bukkit;

public enum Sound {
	WITHER_DEATH
}
