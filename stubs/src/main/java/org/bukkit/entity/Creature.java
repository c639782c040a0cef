// Stand-in for the Minecraft server.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftLivingEntity;

public class Creature extends CraftLivingEntity {
	public Creature(EntityType type, Location location) {
		super(type, location);
	}
}
