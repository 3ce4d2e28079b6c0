/** Stand-in for the Bukkit API, not the real one: only what the plug-in calls. */
package org.bukkit.entity;

import org.bukkit.World;

public class Entity {

	World world;

	/** Places this entity in the world; the stand-in server calls it. */
	public void setWorld(World world) {
		this.world = world;
		world.getEntities().add(this);
	}

	public void remove() {
		if (world != null) {
			world.getEntities().remove(this);
		}
	}
}
