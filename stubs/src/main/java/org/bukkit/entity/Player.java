/** Stand-in for the Bukkit API, not the real one: only what the plug-in calls. */
package org.bukkit.entity;

public class Player extends LivingEntity {

	final String name;

	public Player(String name) {
		this.name = name;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}
}
