/** Stand-in for the Bukkit API, not the real one: only what the plug-in calls. */
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;

public class World {

	private final List<Entity> entities = new ArrayList<Entity>();

	public List<Entity> getEntities() {
		return entities;
	}
}
