// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {
	public final Map<String, Command> commands = new HashMap<>();
	public File dataFolder;
	private FileConfiguration config;

	public void onEnable() {
	}

	public FileConfiguration getConfig() {
		// Reads only the data folder's file; Bukkit also takes defaults from the jar's config.yml.
		if (config == null) config = new FileConfiguration(new File(dataFolder, "config.yml"));
		return config;
	}

	public void saveConfig() { getConfig().save(); }

	public Command getCommand(String name) { return commands.get(name); }
}
