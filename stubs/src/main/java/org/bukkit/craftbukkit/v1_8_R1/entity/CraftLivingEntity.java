// Stand-in for the Minecraft server: a living entity with its net.minecraft.server handle.
package org.bukkit.craftbukkit.v1_8_R1.entity;

import net.minecraft.server.v1_8_R1.EntityLiving;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class CraftLivingEntity extends Entity {
	private final EntityLiving handle = new EntityLiving();

	public CraftLivingEntity(EntityType type, Location location) {
		super(type, location);
	}

	public EntityLiving getHandle() {
		return handle;
	}
}
