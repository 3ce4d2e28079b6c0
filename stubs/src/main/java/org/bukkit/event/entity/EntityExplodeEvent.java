/** Stand-in for the Bukkit API, not the real one: only what the plug-in calls. */
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityExplodeEvent extends Event {

	private final Entity entity;

	public EntityExplodeEvent(Entity entity) {
		this.entity = entity;
	}

	public Entity getEntity() {
		return entity;
	}
}
