/*
 * Exercises the plug-in end to end. Each test rewrites config.yml, enables the plug-in through
 * craftbukkit's Main and places players, horses and zombies along the x axis of one World. It then
 * fires events through the plugin manager and checks the cancelled flag, entity state or the
 * messages a player received. Timed behaviour is driven by ticking the scheduler by hand, so a
 * test decides exactly how many ticks pass.
 */
package alrerix.methods.betterhorsesplugin;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.util.Arrays;

import net.minecraft.server.v1_8_R1.AttributeInstance;
import net.minecraft.server.v1_8_R1.GenericAttributes;

import org.bukkit.*;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.Main;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftLivingEntity;
import org.bukkit.entity.*;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.event.vehicle.VehicleEnterEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;
import org.junit.Test;

public class BetterHorsesTest {
	/**
	 * JUnit makes a new instance for each test, so every test starts with a fresh world and with
	 * players who have no messages. That is why tests can read getMessages().get(0) as the first
	 * reply.
	 */
	private final World world = new World();
	/**
	 * Both players stand at x 0 and are entities of the world themselves, so they are near every
	 * creature placed close to the origin.
	 */
	private final Player alex = new Player("Alex", at(0)), steve = new Player("Steve", at(0));
	/**
	 * The prefix that the plug-in's formatted replies are expected to start with.
	 */
	private final String gold = ChatColor.GOLD.toString();

	// Enables the plug-in as the server does, with settings over the default config.yml
	private void enable(String... settings) throws Exception {
		Path config = Paths.get("plugins/BetterHorsePlugin/config.yml");
		Files.createDirectories(config.getParent());
		// REPLACE_EXISTING resets the file on every call, so settings from an earlier enable don't
		// carry over.
		Files.copy(getClass().getResourceAsStream("/config.yml"), config, StandardCopyOption.REPLACE_EXISTING);
		// An appended key that the default file also holds overrides it, because snakeyaml keeps
		// the last of duplicate keys.
		Files.write(config, Arrays.asList(settings), StandardOpenOption.APPEND);
		Main.enable();
	}

	/**
	 * y is fixed at 64 and z at 0, so distances in these tests are plain differences of x.
	 */
	private Location at(double x) {
		return new Location(world, x, 64, 0);
	}

	/**
	 * A null owner gives an untamed wild horse, and any owner gives a tamed one.
	 */
	private Horse horse(double x, Player owner) {
		Horse h = (Horse) world.spawnEntity(at(x), EntityType.HORSE);
		h.setTamed(owner != null);
		h.setOwner(owner);
		return h;
	}

	/**
	 * Reads the value that HorseFeedListener writes, so tests can check a feed mark and its reset
	 * after breeding.
	 */
	private static AttributeInstance mark(Entity e) {
		return ((CraftLivingEntity) e).getHandle().getAttributeInstance(GenericAttributes.c);
	}

	/**
	 * Holds the third stat that setStats writes. The lead test shows 0.3 of it as 12.9 blocks per
	 * second.
	 */
	private static AttributeInstance speed(Entity e) {
		return ((CraftLivingEntity) e).getHandle().getAttributeInstance(GenericAttributes.d);
	}

	/**
	 * Returns whether any listener cancelled the event, which is how tests observe refusals and
	 * protections.
	 */
	private static boolean call(Event event) throws Exception {
		Bukkit.getServer().getPluginManager().callEvent(event);
		return event.isCancelled();
	}

	private boolean hit(Player p, Horse h) throws Exception {
		return call(new EntityDamageByEntityEvent(p, h, EntityDamageEvent.DamageCause.ENTITY_ATTACK));
	}

	/**
	 * Alex always feeds, and the listener reads the item in hand, so the food goes into his hand
	 * first.
	 */
	private void feed(Horse h, ItemStack food) throws Exception {
		alex.setItemInHand(food);
		call(new PlayerInteractEntityEvent(alex, h));
	}

	@Test
	public void startSavesConfigAndWarpListsAndRegistersByToggles() throws Exception {
		File folder = new File("plugins/BetterHorsePlugin");
		// Both files are deleted first so the checks below prove that enabling writes them.
		new File(folder, "config.yml").delete();
		new File(folder, "warp.yml").delete();
		Main.enable();
		assertTrue(new File(folder, "config.yml").exists());
		YamlConfiguration warps = YamlConfiguration.loadConfiguration(new File(folder, "warp.yml"));
		assertEquals(Arrays.asList("warp", "spawn", "home"), warps.getList("validKeywords"));
		assertEquals(Arrays.asList("warp parkour", "warp pvp"), warps.getList("invalidWarps"));

		// With horseCombat off, the same click and move that gore in
		// chargeGoresTheFirstCreatureAhead must leave the zombie at full health.
		enable("horseCombat: false");
		horse(0, alex).setPassenger(alex);
		Entity zombie = world.spawnEntity(at(1), EntityType.ZOMBIE);
		call(new PlayerInteractEvent(alex, Action.LEFT_CLICK_AIR));
		call(new PlayerMoveEvent(alex));
		assertEquals(20, zombie.getHealth(), 0);
	}

	@Test
	public void feedingMarksTheBreedBonus() throws Exception {
		enable();
		Horse h = horse(0, alex);
		// A lead is not food, so the mark stays at its starting 0. The small delta on the apple
		// checks absorbs rounding of 2.0 / 3.
		feed(h, new ItemStack(Material.LEASH));
		assertEquals(0, mark(h).getValue(), 0);
		feed(h, new ItemStack(Material.GOLDEN_APPLE));
		assertEquals(2.0 / 3, mark(h).getValue(), 1e-9);
		feed(h, new ItemStack(Material.GOLDEN_APPLE, 1, (short) 1));
		assertEquals(1, mark(h).getValue(), 1e-9);
	}

	/**
	 * Both parents get a golden carrot mark of 1/3. The foal starts at jump 0.1 and max health 1,
	 * below every expected result, so its final stats must come from the plug-in.
	 */
	private Horse breed(Horse p1, Horse p2) throws Exception {
		feed(p1, new ItemStack(Material.GOLDEN_CARROT));
		feed(p2, new ItemStack(Material.GOLDEN_CARROT));
		Horse foal = horse(0, null);
		foal.setJumpStrength(0.1);
		foal.setMaxHealth(1);
		call(new CreatureSpawnEvent(foal, CreatureSpawnEvent.SpawnReason.BREEDING));
		// Breeding is expected to use up both marks and reset each to 0.
		assertEquals(0, mark(p1).getValue() + mark(p2).getValue(), 0);
		return foal;
	}

	private static void setStats(Horse h, double jump, double health, double speed) {
		h.setJumpStrength(jump);
		h.setMaxHealth(health);
		speed(h).setValue(speed);
	}

	@Test
	public void breedingBlendsTheFedParentsUpToTheCaps() throws Exception {
		enable("rareChanceStat: 0");
		Horse p1 = horse(1, alex), p2 = horse(-1, alex);
		setStats(p1, 0.6, 20, 0.2);
		setStats(p2, 0.8, 24, 0.25);
		Horse foal = breed(p1, p2);
		// blended, plus 0.05 to 0.15 of the vanilla maximum (1, 30, 0.3375)
		assertTrue(foal.getJumpStrength() >= 0.65 && foal.getJumpStrength() <= 0.95);
		assertTrue(foal.getMaxHealth() >= 21.5 && foal.getMaxHealth() <= 28.5);
		assertTrue(speed(foal).getValue() >= 0.2168 && speed(foal).getValue() <= 0.3007);

		// Both parents far exceed every cap, so the foal must come out at exactly the caps.
		setStats(p1, 3, 100, 1);
		setStats(p2, 3, 100, 1);
		foal = breed(p1, p2);
		// The jump cap is the strength s whose height 5.5 × s^1.41798 equals 7 blocks. The speed
		// cap 16/43 is 16 blocks per second at the lead test's scale of 43 per unit.
		assertEquals(Math.pow(7.0 / 5.5, 1 / 1.41798), foal.getJumpStrength(), 1e-9);
		assertEquals(40, foal.getMaxHealth(), 0);
		assertEquals(16.0 / 43, speed(foal).getValue(), 1e-9);
	}

	@Test
	public void rareRollGivesTheTopJumpStrength() throws Exception {
		enable("rareChanceStat: 1");
		double top = Math.pow(7.0 / 5.5, 1 / 1.41798);
		// The outcome is random, so ten foals are checked and each one must land in range.
		for (int i = 0; i < 10; i++) {
			Horse foal = horse(0, null);
			call(new CreatureSpawnEvent(foal, CreatureSpawnEvent.SpawnReason.BREEDING));
			// the top strength, or half as much again
			assertEquals(1.25, foal.getJumpStrength() / top, 0.25 + 1e-9);
		}
	}

	@Test
	public void leadShowsTheHorseStats() throws Exception {
		enable();
		Horse bolt = horse(0, alex);
		bolt.setCustomName("Bolt");
		setStats(bolt, 1, 30, 0.3);
		steve.setItemInHand(new ItemStack(Material.LEASH));
		// A hit with a lead in hand is cancelled, so reading stats never hurts the horse.
		assertTrue(hit(steve, horse(0, null)));
		assertTrue(hit(steve, bolt));
		// containsAll ignores order. Jump 1 reads as 5.5 blocks, and speed 0.3 reads as 0.3 × 43 =
		// 12.9 blocks per second.
		assertTrue(steve.getMessages().containsAll(Arrays.asList(gold + "Wild horse's stats", gold + "Owner: None", gold + "Bolt's stats",
				gold + "Owner: Alex", gold + "Health/Max Health: 30.0/30.0", gold + "Jump Height (blocks): 5.5", gold + "Speed (blocks/second): 12.9")));
	}

	@Test
	public void ownerProtectionStopsOthersUnlessHorseGrief() throws Exception {
		enable();
		Horse h = horse(0, alex);
		// This is Steve's first message, so index 0 holds the refusal.
		assertTrue(hit(steve, h));
		assertEquals(gold + "You can't hurt Alex's horse!", steve.getMessages().get(0));
		assertFalse(hit(alex, h));
		enable("horseGrief: true");
		assertFalse(hit(steve, h));
	}

	@Test
	public void rideClaimKeepsNamedArmouredAndChestedHorsesForTheirOwner() throws Exception {
		enable();
		Horse named = horse(0, alex), armoured = horse(0, alex), donkey = horse(0, alex), wild = horse(0, null);
		named.setCustomName("Bolt");
		armoured.getInventory().setArmor(new ItemStack(Material.IRON_BARDING));
		donkey.setVariant(Horse.Variant.DONKEY);
		donkey.setCarryingChest(true);
		wild.setCustomName("Bolt");
		// Each claimed horse refuses Steve but lets its owner Alex ride. The wild horse is named
		// too, which shows that a name alone doesn't claim an unowned horse.
		for (Horse h : Arrays.asList(named, armoured, donkey)) {
			assertTrue(call(new VehicleEnterEvent(h, steve)));
			assertFalse(call(new VehicleEnterEvent(h, alex)));
		}
		assertEquals(gold + "You can't ride this horse.", steve.getMessages().get(0));
		assertFalse(call(new VehicleEnterEvent(wild, steve)));
	}

	private boolean fallCancelled(double strength, float distance) throws Exception {
		// A wild horse keeps owner rules out of the result, which is only whether the fall damage
		// is cancelled.
		Horse h = horse(0, null);
		h.setJumpStrength(strength);
		h.setFallDistance(distance);
		return call(new EntityDamageEvent(h, EntityDamageEvent.DamageCause.FALL));
	}

	@Test
	public void safeLandingWithinTheJumpReach() throws Exception {
		enable();
		// strength 1.2 reaches 7 x 1.2^1.41798 = 9.07 blocks
		assertTrue(fallCancelled(1.2, 9));
		// 9.2 blocks lies past the 9.07-block reach, so this fall is expected to hurt.
		assertFalse(fallCancelled(1.2, 9.2f));
		assertFalse(fallCancelled(1, 1));
	}

	private Horse dieOnNight(long fullTime) throws Exception {
		Horse h = horse(3, alex);
		h.setCustomName("Bolt");
		h.setJumpStrength(0.9);
		world.setFullTime(fullTime);
		call(new EntityDeathEvent(h));
		// The return is expected on exactly the 20th tick. Anything spawned by tick 19 is counted
		// into count and never returned, and new entities are appended, so the first one added on
		// tick 20 sits at index count.
		Bukkit.getScheduler().tick(19);
		int count = world.getEntities().size();
		Bukkit.getScheduler().tick(1);
		return world.getEntities().size() > count ? (Horse) world.getEntities().get(count) : null;
	}

	@Test
	public void fullMoonBringsATamedHorseBack() throws Exception {
		enable("moonSpawnChance: 1");
		// 8 × 24000 + 13000 is night on day 8, whose moon phase (day mod 8) is 0, the full moon.
		// The second call falls on day 1, phase 1, so no horse returns.
		Horse back = dieOnNight(8 * 24000 + 13000);
		assertTrue(Arrays.asList(Horse.Variant.UNDEAD_HORSE, Horse.Variant.SKELETON_HORSE).contains(back.getVariant()));
		assertTrue(back.isTamed() && back.isAdult());
		assertSame(alex, back.getOwner());
		assertEquals("Bolt", back.getCustomName());
		assertEquals(0.9, back.getJumpStrength(), 0);
		assertEquals(3, back.getLocation().toVector().getX(), 0);
		assertNull(dieOnNight(24000 + 13000));
	}

	@Test
	public void warpTakesYourOwnHorseAlong() throws Exception {
		enable();
		Horse h = horse(0, alex);
		h.setPassenger(alex);
		// The horse is left behind as soon as the command runs. The warp's own teleport of Alex is
		// played out by hand just after.
		call(new PlayerCommandPreprocessEvent(alex, "/warp home"));
		assertNull(h.getPassenger());
		alex.teleport(at(500));
		// After exactly horseWarpLag ticks, the horse must stand at Alex's location and carry him
		// again.
		Bukkit.getScheduler().tick(Config.horseWarpLag);
		assertSame(alex.getLocation(), h.getLocation());
		assertSame(alex, h.getPassenger());

		// "warp pvp" is one of the invalidWarps that the first test finds in warp.yml. /spawn is a
		// valid keyword, but Steve doesn't own the horse.
		call(new PlayerCommandPreprocessEvent(alex, "/warp pvp"));
		assertEquals("Horse can't warp to this area.", alex.getMessages().get(0));
		h.setPassenger(steve);
		call(new PlayerCommandPreprocessEvent(steve, "/spawn"));
		assertEquals("Can't teleport with a horse you don't own.", steve.getMessages().get(0));
		assertSame(steve, h.getPassenger());
	}

	@Test
	public void chargeGoresTheFirstCreatureAhead() throws Exception {
		enable();
		Horse h = horse(0, alex);
		h.setPassenger(alex);
		Entity zombie = world.spawnEntity(at(1), EntityType.ZOMBIE);
		// A move without a click first must not gore.
		call(new PlayerMoveEvent(alex));
		assertEquals(20, zombie.getHealth(), 0);
		call(new PlayerInteractEvent(alex, Action.LEFT_CLICK_AIR));
		call(new PlayerMoveEvent(alex));
		// The zombie at x 1 loses 30 / 6 = 5 and is left at 15. It is pushed toward +x, away from
		// the horse, and the Speed effect is gone afterwards. Alex, who is also close by, is
		// unharmed.
		assertEquals(20 - 30.0 / 6, zombie.getHealth(), 0);
		assertTrue(zombie.getVelocity().getX() > 0);
		assertFalse(h.hasPotionEffect(PotionEffectType.SPEED));
		assertEquals(20, alex.getHealth(), 0);
	}

	@Test
	public void stompHurtsTheCreaturesAround() throws Exception {
		enable();
		Horse h = horse(0, alex);
		h.setPassenger(alex);
		h.setJumpStrength(1.2);
		h.setVelocity(new Vector(0, -0.6, 0));
		Entity zombie = world.spawnEntity(at(-1), EntityType.ZOMBIE);
		call(new PlayerMoveEvent(alex));
		// The zombie at x −1 takes the jump height 5.5 × 1.2^1.41798 ≈ 7.12 and is left at about
		// 12.88.
		assertEquals(20 - 5.5 * Math.pow(1.2, 1.41798), zombie.getHealth(), 1e-9);
		assertTrue(zombie.getVelocity().getX() < 0);
	}
}
