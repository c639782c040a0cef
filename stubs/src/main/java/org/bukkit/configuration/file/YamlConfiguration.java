// Stand-in for the Minecraft server: a YAML file's top-level keys, read and written by snakeyaml.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
	private final Map<String, Object> values = new LinkedHashMap<String, Object>();

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try (Reader in = new FileReader(file)) {
			Map<String, Object> loaded = new Yaml().load(in);
			if (loaded != null) {
				config.values.putAll(loaded);
			}
		} catch (IOException e) {
			// as in Bukkit, a file that can't be read gives an empty configuration
		}
		return config;
	}

	/**
	 * Top-level keys only; Bukkit also follows dotted paths.
	 */
	public List<?> getList(String path) {
		return (List<?>) values.get(path);
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(values.get(path));
	}

	public int getInt(String path) {
		return (int) getDouble(path);
	}

	public double getDouble(String path) {
		Object value = values.get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public void set(String path, Object value) {
		values.put(path, value);
	}

	public void save(File file) throws IOException {
		try (Writer out = new FileWriter(file)) {
			new Yaml().dump(values, out);
		}
	}
}
