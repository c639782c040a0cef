// Stand-in for the Minecraft server: an entity with its living members.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class Entity {
	private final EntityType type;
	private Location location;
	private Vector velocity = new Vector(0, 0, 0);
	private Entity passenger, vehicle;
	private float fallDistance;
	private String customName;
	private double health = 20, maxHealth = 20;
	/**
	 * Effects here never run out, while the server drops each one when its duration ends.
	 */
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<PotionEffectType, PotionEffect>();

	public Entity(EntityType type, Location location) {
		this.type = type;
		this.location = location;
		location.getWorld().getEntities().add(this);
	}

	public EntityType getType() {
		return type;
	}

	/**
	 * Returns the stored object itself, while Bukkit builds a new Location on every call.
	 */
	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public List<Entity> getNearbyEntities(double x, double y, double z) {
		List<Entity> nearby = new ArrayList<Entity>();
		for (Entity e : getWorld().getEntities()) {
			Vector d = e.location.toVector().subtract(location.toVector());
			if (e != this && Math.abs(d.getX()) <= x && Math.abs(d.getY()) <= y && Math.abs(d.getZ()) <= z) {
				nearby.add(e);
			}
		}
		return nearby;
	}

	/**
	 * Always moves the entity and returns true, while Bukkit returns false for an entity carrying
	 * a passenger.
	 */
	public boolean teleport(Location destination) {
		location = destination;
		return true;
	}

	public boolean teleport(Entity destination) {
		return teleport(destination.location);
	}

	public Vector getVelocity() {
		return velocity;
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
	}

	public Entity getPassenger() {
		return passenger;
	}

	public boolean setPassenger(Entity passenger) {
		eject();
		this.passenger = passenger;
		passenger.vehicle = this;
		return true;
	}

	public boolean eject() {
		if (passenger == null) {
			return false;
		}
		passenger.vehicle = null;
		passenger = null;
		return true;
	}

	public boolean isInsideVehicle() {
		return vehicle != null;
	}

	public Entity getVehicle() {
		return vehicle;
	}

	public float getFallDistance() {
		return fallDistance;
	}

	public void setFallDistance(float distance) {
		fallDistance = distance;
	}

	public String getCustomName() {
		return customName;
	}

	public void setCustomName(String name) {
		customName = name;
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		this.health = health;
	}

	public double getMaxHealth() {
		return maxHealth;
	}

	public void setMaxHealth(double health) {
		maxHealth = health;
		this.health = Math.min(this.health, health);
	}

	/**
	 * Subtracts straight from health, while the server applies armour and fires damage events.
	 */
	public void damage(double amount, Entity source) {
		health = Math.max(0, health - amount);
	}

	public boolean addPotionEffect(PotionEffect effect) {
		effects.put(effect.getType(), effect);
		return true;
	}

	public boolean hasPotionEffect(PotionEffectType type) {
		return effects.containsKey(type);
	}

	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
	}

	public Collection<PotionEffect> getActivePotionEffects() {
		return new ArrayList<PotionEffect>(effects.values());
	}
}
