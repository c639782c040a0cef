// Stand-in for the Minecraft server: a world whose time can be set.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Creature;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Horse;

public class World {
	private final List<Entity> entities = new ArrayList<Entity>();
	private long fullTime;

	public List<Entity> getEntities() {
		return entities;
	}

	public long getFullTime() {
		return fullTime;
	}

	public void setFullTime(long time) {
		fullTime = time;
	}

	public long getTime() {
		return fullTime % 24000;
	}

	public void strikeLightningEffect(Location location) {
		// an effect only: it changes nothing in the world
	}

	/**
	 * Other types spawn as plain Creatures, not Bukkit's subclasses.
	 */
	public Entity spawnEntity(Location location, EntityType type) {
		return type == EntityType.HORSE ? new Horse(location) : new Creature(type, location);
	}
}
