// Stand-in for the Minecraft server.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.HorseInventory;

public class Horse extends Creature implements Vehicle {
	public enum Variant {
		HORSE, DONKEY, MULE, UNDEAD_HORSE, SKELETON_HORSE
	}

	private Variant variant = Variant.HORSE;
	private boolean tamed, adult = true, carryingChest;
	private AnimalTamer owner;
	/**
	 * Every horse starts at 0.7, while the server rolls each horse's jump strength.
	 */
	private double jumpStrength = 0.7;
	private final HorseInventory inventory = new HorseInventory(this);

	public Horse(Location location) {
		super(EntityType.HORSE, location);
		// Fixed at 30, while the server rolls each horse's health.
		setMaxHealth(30);
		setHealth(30);
	}

	public boolean isTamed() {
		return tamed;
	}

	public void setTamed(boolean tamed) {
		this.tamed = tamed;
	}

	public AnimalTamer getOwner() {
		return owner;
	}

	public void setOwner(AnimalTamer owner) {
		this.owner = owner;
	}

	public boolean isAdult() {
		return adult;
	}

	public void setAdult() {
		adult = true;
	}

	public Variant getVariant() {
		return variant;
	}

	public void setVariant(Variant variant) {
		this.variant = variant;
	}

	public double getJumpStrength() {
		return jumpStrength;
	}

	public void setJumpStrength(double strength) {
		jumpStrength = strength;
	}

	public boolean isCarryingChest() {
		return carryingChest;
	}

	public void setCarryingChest(boolean chest) {
		carryingChest = chest;
	}

	public HorseInventory getInventory() {
		return inventory;
	}
}
