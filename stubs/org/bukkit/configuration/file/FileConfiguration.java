// Stand-in for Bukkit's FileConfiguration: a YAML file (SnakeYAML), dotted paths as sections.
package org.bukkit.configuration.file;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final File file;
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private final Map<String, Object> values = new LinkedHashMap<>();
	private boolean copyDefaults;

	public FileConfiguration(File file) {
		this.file = file;
		try {
			if (file.exists()) values.putAll(new Yaml().<Map<String, Object>>load(new String(Files.readAllBytes(file.toPath()), UTF_8)));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Returns the configuration itself; Bukkit's options() returns a separate
	 * FileConfigurationOptions.
	 */
	public FileConfiguration options() { return this; }
	public void copyDefaults(boolean copyDefaults) { this.copyDefaults = copyDefaults; }
	public void addDefault(String path, Object value) { defaults.put(path, value); }

	public String getString(String path) {
		Map<String, Object> section = section(path, false);
		Object value = section == null ? defaults.get(path) : section.getOrDefault(key(path), defaults.get(path));
		return value == null ? null : value.toString();
	}

	public void save() {
		if (copyDefaults) defaults.forEach((path, value) -> section(path, true).putIfAbsent(key(path), value));
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try {
			Files.write(file.toPath(), new Yaml(options).dump(values).getBytes(UTF_8));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static String key(String path) { return path.substring(path.lastIndexOf('.') + 1); }

	@SuppressWarnings("unchecked")
	private Map<String, Object> section(String path, boolean create) {
		Map<String, Object> section = values;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1 && section != null; i++) {
			Object child = section.get(keys[i]);
			if (create && !(child instanceof Map)) section.put(keys[i], child = new LinkedHashMap<String, Object>());
			section = child instanceof Map ? (Map<String, Object>) child : null;
		}
		return section;
	}
}
