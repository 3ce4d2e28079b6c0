package me.Manta.MobControl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.bukkit.entity.Creeper;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Ghast;
import org.bukkit.event.Event;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.CreeperPowerEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.plugin.PluginManager;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ServerListenerTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	static boolean cancelled(PluginManager pm, Event event) {
		pm.callEvent(event);
		return event.isCancelled();
	}

	@Test
	public void aDisabledTypesSpawnIsCancelled() throws Exception {
		PluginManager pm = MobControlTest.enable(folder.getRoot(), "SpawnPigs=false\n").getServer().getPluginManager();
		assertTrue(cancelled(pm, new CreatureSpawnEvent(EntityType.PIG)));
		assertFalse(cancelled(pm, new CreatureSpawnEvent(EntityType.COW)));
	}

	@Test
	public void creeperExplodeFalseCancelsOnlyCreepers() throws Exception {
		PluginManager pm = MobControlTest.enable(folder.getRoot(), "CreeperExplode=false\n").getServer().getPluginManager();
		assertTrue(cancelled(pm, new EntityExplodeEvent(new Creeper())));
		assertTrue(cancelled(pm, new CreeperPowerEvent()));
		assertFalse(cancelled(pm, new EntityExplodeEvent(new Ghast())));
	}
}
