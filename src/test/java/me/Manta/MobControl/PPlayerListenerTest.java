/*
 * Checks the join greeting: join enables the plug-in in a new folder with the given settings,
 * fires a PlayerJoinEvent for a player that records messages instead of printing them, and returns
 * what it recorded.
 */
package me.Manta.MobControl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PPlayerListenerTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** What the plug-in sends Steve when he joins under these settings. */
	List<String> join(String settings) throws Exception {
		final List<String> got = new ArrayList<String>();
		// Overriding sendMessage captures each greeting in got.
		Player steve = new Player("Steve") {
			public void sendMessage(String message) { got.add(message); }
		};
		MobControlTest.enable(folder.newFolder(), settings).getServer().getPluginManager().callEvent(new PlayerJoinEvent(steve));
		return got;
	}

	@Test
	public void aJoiningPlayerIsGreetedOnlyWhenSendUserMessageIsTrue() throws Exception {
		List<String> got = join("SendUserMessage=true\n");
		assertEquals(1, got.size());
		// The prefix carries the name and version that plugin.yml gives.
		assertTrue(got.get(0).startsWith("MantaMobControl: MobControl version 1.0"));
		assertTrue(join("SendUserMessage=false\n").isEmpty());
	}
}
