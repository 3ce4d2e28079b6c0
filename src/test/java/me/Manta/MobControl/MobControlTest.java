package me.Manta.MobControl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.entity.Entity;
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
		File plugins = new File(root, "plugins");
		if (settings != null) {
			new File(plugins, "MobControl").mkdirs();
			Files.write(settingsFile(root).toPath(), settings.getBytes("UTF-8"));
		}
		Server server = new Server();
		for (Entity entity : world) {
			server.place(entity);
		}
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
		Logger.getLogger("Minecraft").addHandler(handler);
		try {
			enable(folder.getRoot(), null).onDisable();
		} finally {
			Logger.getLogger("Minecraft").removeHandler(handler);
		}
		assertTrue(logged.contains("MobControl  version 1.0 is enabled!"));
		assertTrue(logged.contains("MobControl is now Disabled!"));
		String written = settings(folder.getRoot());
		assertFalse(written.contains("=false"));
		assertEquals(27, written.split("=true").length - 1);
	}

	@Test
	public void loadFollowsTheFileAndRewritesItInFWritesLayout() throws Exception {
		MobControl plugin = enable(folder.getRoot(),
				"SpawnPigs=false\nSendUserMessage=false\nSpawnCows=maybe\nFoo=bar\n// my own note\n");
		assertFalse(plugin.SpawnPigs);
		assertFalse(plugin.SendUserMessage);
		assertTrue(plugin.SpawnCows);
		assertTrue(plugin.SpawnSheep);
		String rewritten = settings(folder.getRoot());
		assertTrue(rewritten.contains("SpawnPigs=false") && rewritten.contains("SpawnCows=true"));
		plugin.FWrite();
		assertEquals(settings(folder.getRoot()), rewritten);
	}
}
