/** Stand-in for the Bukkit API, not the real one: only what the plug-in calls. */
package org.bukkit.event.entity;

import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

/** An entity changes a block into the given material. */
public class EntityChangeBlockEvent extends Event {

	private final Entity entity;
	private final Material to;

	public EntityChangeBlockEvent(Entity entity, Material to) {
		this.entity = entity;
		this.to = to;
	}

	public Entity getEntity() {
		return entity;
	}

	public Material getTo() {
		return to;
	}
}
