/*
 * Keeps the plug-in's settings in public static fields that the listeners read directly, filled by
 * load from the plug-in's config.yml.
 */
package alrerix.methods.betterhorsesplugin;

public class Config {
	public static boolean claimArmorChest, claimNameTag, horseGrief, moonSpawn, horseWarp, horseCombat;
	public static int moonSpawnChance, horseWarpLag, rareChanceStat;
	public static double minBonus, maxBonus, maxJump, maxHealth, maxSpeed;
	
	/**
	 * saveDefaultConfig writes the bundled file only when none exists, and keys missing from the
	 * file fall back to the bundled defaults. Each call overwrites every field, and the
	 * constructors of both listeners call it.
	 */
	public static void load(BetterHorsesPlugin plugin) {
		plugin.saveDefaultConfig();
		claimArmorChest = plugin.getConfig().getBoolean("claimArmorChest");
		claimNameTag = plugin.getConfig().getBoolean("claimNameTag");
		horseGrief = plugin.getConfig().getBoolean("horseGrief");
		moonSpawn = plugin.getConfig().getBoolean("moonSpawn");
		moonSpawnChance = plugin.getConfig().getInt("moonSpawnChance");
		horseWarp = plugin.getConfig().getBoolean("horseWarp");
		horseWarpLag = plugin.getConfig().getInt("horseWarpLag");
		horseCombat = plugin.getConfig().getBoolean("horseCombat");
		minBonus = plugin.getConfig().getDouble("minBonus");
		maxBonus = plugin.getConfig().getDouble("maxBonus");
		maxJump = plugin.getConfig().getDouble("maxJump");
		maxHealth = plugin.getConfig().getDouble("maxHealth");
		maxSpeed = plugin.getConfig().getDouble("maxSpeed");
		rareChanceStat = plugin.getConfig().getInt("rareChanceStat");
	}
}
