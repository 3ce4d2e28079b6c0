/** Stand-in for the Bukkit API, not the real one: only what the plug-in calls. */
package org.bukkit.entity;

public class LivingEntity extends Entity {

	int health = 20;

	public void setHealth(int health) {
		this.health = health;
	}
}
