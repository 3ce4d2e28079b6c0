/*
 * Runs the plug-in end to end on a fresh server in a temporary folder. enable optionally writes
 * the settings file, places the given entities, then has Server.load create and enable the plug-in
 * named by plugin.yml. Tests then read the settings file back, look at the world's entities, or
 * fire events through the server's PluginManager. The static helpers enable and settingsFile are
 * shared with the other test classes.
 */
package me.Manta.MobControl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.entity.Cow;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Entity;
import org.bukkit.entity.MagmaCube;
import org.bukkit.entity.MushroomCow;
import org.bukkit.entity.Pig;
import org.bukkit.entity.PigZombie;
import org.bukkit.entity.Player;
import org.bukkit.entity.Slime;
import org.bukkit.entity.Zombie;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MobControlTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Has a new server, whose world holds the given entities, load and enable the plug-in from
	 * plugin.yml with its plugins folder in root, after writing the settings file there if given.
	 */
	static MobControl enable(File root, String settings, Entity... world) throws Exception {
		// The plug-in's data folder is plugins plus the name from plugin.yml, so settingsFile
		// assumes that name is MobControl.
		File plugins = new File(root, "plugins");
		if (settings != null) {
			// Files.write does not create parent folders, so they are made first; with null
			// settings no file exists and the plug-in starts from an empty folder.
			new File(plugins, "MobControl").mkdirs();
			Files.write(settingsFile(root).toPath(), settings.getBytes("UTF-8"));
		}
		Server server = new Server();
		for (Entity entity : world) {
			// place adds the entity without a CreatureSpawnEvent, so spawn flags never filter the
			// starting world; only despawning at enable can remove these.
			server.place(entity);
		}
		// load has already called onEnable, so the settings file has been read or written by the
		// time this returns.
		return (MobControl) server.load(plugins);
	}

	static File settingsFile(File root) {
		return new File(root, "plugins/MobControl/MobControlProperties.txt");
	}

	static String settings(File root) throws Exception {
		return new String(Files.readAllBytes(settingsFile(root).toPath()), "UTF-8");
	}

	@Test
	public void enableOnEmptyPluginsFolderWritesEveryKeyTrueAndLogs() throws Exception {
		final List<String> logged = new ArrayList<String>();
		Handler handler = new Handler() {
			public void publish(LogRecord record) { logged.add(record.getMessage()); }
			public void flush() {}
			public void close() {}
		};
		// The handler goes on a global logger and is removed in finally, so a failing enable
		// cannot leave it attached for later tests.
		Logger.getLogger("Minecraft").addHandler(handler);
		try {
			enable(folder.getRoot(), null).onDisable();
		} finally {
			Logger.getLogger("Minecraft").removeHandler(handler);
		}
		// Matched exactly, two spaces included.
		assertTrue(logged.contains("MobControl  version 1.0 is enabled!"));
		assertTrue(logged.contains("MobControl is now Disabled!"));
		String written = settings(folder.getRoot());
		assertFalse(written.contains("=false"));
		// Splitting counts occurrences only when text follows the last one, as a trailing newline
		// does: "A=true\nB=true\n" splits into three pieces, giving 2.
		assertEquals(30, written.split("=true").length - 1);
	}

	@Test
	public void loadFollowsTheFileAndRewritesItInFWritesLayout() throws Exception {
		// "maybe" is not a boolean, Foo is an unknown key and the last line is a note; the test
		// expects SpawnCows to fall back to true and absent keys such as SpawnSheep to be true.
		MobControl plugin = enable(folder.getRoot(),
				"SpawnPigs=false\nSendUserMessage=false\nSpawnCows=maybe\nFoo=bar\n// my own note\n");
		assertFalse(plugin.SpawnPigs);
		assertFalse(plugin.SendUserMessage);
		assertTrue(plugin.SpawnCows);
		assertTrue(plugin.SpawnSheep);
		String rewritten = settings(folder.getRoot());
		assertTrue(rewritten.contains("SpawnPigs=false") && rewritten.contains("SpawnCows=true"));
		// A second write must give the same bytes, so rewriting is stable.
		plugin.FWrite();
		assertEquals(settings(folder.getRoot()), rewritten);
	}

	@Test
	public void handSetCreeperAndEndermanKeysOutliveTheRewrite() throws Exception {
		String keys = "CreeperExplode=false\nEndermanBlockPlace=false\nEndermanBlockPickup=false\n";
		enable(folder.getRoot(), keys);
		String rewritten = settings(folder.getRoot());
		for (String key : keys.split("\n")) {
			assertTrue(key, rewritten.contains(key));
		}
		EntityExplodeEvent explosion = new EntityExplodeEvent(new Creeper());
		// Null settings leave the file from the first enable in place, so this second plug-in
		// loads CreeperExplode=false from it.
		enable(folder.getRoot(), null).getServer().getPluginManager().callEvent(explosion);
		assertTrue(explosion.isCancelled());
	}

	/** The world's entities after enabling with these settings. */
	List<Entity> afterEnable(String settings, Entity... world) throws Exception {
		// Each call gets its own root, so the two enables in one test do not share a settings
		// file.
		return enable(folder.newFolder(), settings, world).getServer().getWorlds().get(0).getEntities();
	}

	@Test
	public void despawnAtEnableRemovesEachMobByItsOwnFlag() throws Exception {
		String off = "SpawnPigs=false\nSpawnCows=false\nSpawnZombie=false\nSpawnSlime=false\n";
		// Each of these extends a despawned type (MushroomCow a Cow, PigZombie a Zombie, MagmaCube
		// a Slime), so keeping them means despawning goes by exact type, not by subclass.
		Entity[] stay = {new MushroomCow(), new PigZombie(), new MagmaCube(), new Player("Steve")};
		List<Entity> world = new ArrayList<Entity>(Arrays.asList(stay));
		world.addAll(Arrays.asList(new Pig(), new Cow(), new Zombie(), new Slime()));
		// Only the survivors remain, in the order they were placed.
		assertEquals(Arrays.asList(stay), afterEnable(off, world.toArray(new Entity[0])));
		assertEquals(world, afterEnable(off + "DespawnCurrentMobs=false\n", world.toArray(new Entity[0])));
	}
}
