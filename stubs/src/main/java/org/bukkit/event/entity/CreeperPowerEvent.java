/** Stand-in for the Bukkit API, not the real one: only what the plug-in calls. */
package org.bukkit.event.entity;

import org.bukkit.event.Event;

public class CreeperPowerEvent extends Event {
}
