// Stand-in for the Minecraft server: a plug-in, named in plugin.yml, whose data folder is plugins/<name>.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	private final String name = (String) new Yaml().<Map<String, Object>>load(JavaPlugin.class.getResourceAsStream("/plugin.yml")).get("name");
	private final File configFile = new File("plugins/" + name, "config.yml");
	private YamlConfiguration config;

	public Logger getLogger() {
		return Logger.getLogger(name);
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public void saveDefaultConfig() {
		if (!configFile.exists()) {
			try {
				configFile.getParentFile().mkdirs();
				Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	public YamlConfiguration getConfig() {
		if (config == null) {
			// Unlike Bukkit, this attaches no defaults from the bundled config.yml, so missing
			// keys get no fallback.
			config = YamlConfiguration.loadConfiguration(configFile);
		}
		return config;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
