/** Stand-in for the Bukkit API, not the real one: only what the plug-in calls. */
package org.bukkit.event.entity;

import org.bukkit.entity.EntityType;
import org.bukkit.event.Event;

public class CreatureSpawnEvent extends Event {

	private final EntityType type;

	public CreatureSpawnEvent(EntityType type) {
		this.type = type;
	}

	public EntityType getEntityType() {
		return type;
	}
}
