/*
 * Checks that a false setting cancels the matching events while others pass. Each enable uses a
 * new folder, so only the keys given differ from the all-true defaults. callEvent runs every
 * matching @EventHandler before returning, so cancelled reads the final state.
 */
package me.Manta.MobControl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.bukkit.Material;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Enderman;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Ghast;
import org.bukkit.event.Event;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.CreeperPowerEvent;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.plugin.PluginManager;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ServerListenerTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	PluginManager enable(String settings) throws Exception {
		return MobControlTest.enable(folder.newFolder(), settings).getServer().getPluginManager();
	}

	static boolean cancelled(PluginManager pm, Event event) {
		pm.callEvent(event);
		return event.isCancelled();
	}

	@Test
	public void aDisabledTypesSpawnIsCancelled() throws Exception {
		PluginManager pm = enable("SpawnPigs=false\nSpawnPigman=false\n");
		assertTrue(cancelled(pm, new CreatureSpawnEvent(EntityType.PIG)));
		assertTrue(cancelled(pm, new CreatureSpawnEvent(EntityType.PIG_ZOMBIE)));
		// COW has no key in the settings, so it stays allowed.
		assertFalse(cancelled(pm, new CreatureSpawnEvent(EntityType.COW)));
	}

	@Test
	public void creeperExplodeFalseCancelsOnlyCreepers() throws Exception {
		PluginManager pm = enable("CreeperExplode=false\n");
		assertTrue(cancelled(pm, new EntityExplodeEvent(new Creeper())));
		// CreeperExplode=false also blocks powering a creeper.
		assertTrue(cancelled(pm, new CreeperPowerEvent()));
		// Only creeper explosions follow the flag; a ghast's goes ahead.
		assertFalse(cancelled(pm, new EntityExplodeEvent(new Ghast())));
	}

	@Test
	public void endermanPickupAndPlacingEachFollowTheirOwnFlag() throws Exception {
		PluginManager pm = enable("EndermanBlockPickup=false\n");
		// A block turning into AIR is a pickup and one turning into DIRT is a placement, so each
		// flag cancels just one of them.
		assertTrue(cancelled(pm, new EntityChangeBlockEvent(new Enderman(), Material.AIR)));
		assertFalse(cancelled(pm, new EntityChangeBlockEvent(new Enderman(), Material.DIRT)));
		// A new folder, so the earlier EndermanBlockPickup=false no longer applies.
		pm = enable("EndermanBlockPlace=false\n");
		assertFalse(cancelled(pm, new EntityChangeBlockEvent(new Enderman(), Material.AIR)));
		assertTrue(cancelled(pm, new EntityChangeBlockEvent(new Enderman(), Material.DIRT)));
	}
}
