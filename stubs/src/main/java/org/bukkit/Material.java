// Stand-in for the Minecraft server.
package org.bukkit;

public enum Material {
	AIR, LEASH, GOLDEN_CARROT, GOLDEN_APPLE, IRON_BARDING
}
