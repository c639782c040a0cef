// Stand-in for the Minecraft server.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class CreatureSpawnEvent extends EntityEvent {
	/**
	 * Only two reasons exist here, while Bukkit has many more.
	 */
	public enum SpawnReason {
		NATURAL, BREEDING
	}

	private final SpawnReason reason;

	public CreatureSpawnEvent(Entity entity, SpawnReason reason) {
		super(entity);
		this.reason = reason;
	}

	public SpawnReason getSpawnReason() {
		return reason;
	}
}
