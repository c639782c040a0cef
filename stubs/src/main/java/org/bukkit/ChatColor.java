// Stand-in for the Minecraft server.
package org.bukkit;

public enum ChatColor {
	GOLD;

	public String toString() {
		return "\u00a76";
	}
}
