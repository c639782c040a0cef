// Stand-in for the Minecraft server: reads plugin.yml, enables its main class as a server does at start-up, and disables it at exit.
package org.bukkit.craftbukkit;

import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Main {
	public static void main(String[] args) throws ReflectiveOperationException {
		enable().onDisable();
	}

	public static JavaPlugin enable() throws ReflectiveOperationException {
		Bukkit.setServer(new Server());
		Map<String, Object> description = new Yaml().load(Main.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		return plugin;
	}
}
