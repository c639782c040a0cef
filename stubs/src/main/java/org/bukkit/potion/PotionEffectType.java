// Stand-in for the Minecraft server.
package org.bukkit.potion;

public class PotionEffectType {
	/**
	 * Only SPEED exists, unlike Bukkit.
	 */
	public static final PotionEffectType SPEED = new PotionEffectType();
}
