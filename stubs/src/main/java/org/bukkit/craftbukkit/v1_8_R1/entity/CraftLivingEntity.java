// Stand-in for the Minecraft server: a living entity with its net.minecraft.server handle.
package org.bukkit.craftbukkit.v1_8_R1.entity;

import net.minecraft.server.v1_8_R1.EntityInsentient;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class CraftLivingEntity extends Entity {
	private final EntityInsentient handle = new EntityInsentient();

	public CraftLivingEntity(EntityType type, Location location) {
		super(type, location);
	}

	public EntityInsentient getHandle() {
		return handle;
	}
}
