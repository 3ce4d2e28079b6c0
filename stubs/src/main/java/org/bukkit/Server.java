/**
 * Stand-in for the Bukkit API's Server and for the game server that loads plug-ins, not the real
 * ones: it loads the plug-in that plugin.yml names, as the host does, and fires the events that
 * console lines ask for.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.entity.Enderman;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.CreeperPowerEvent;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

	private final World world = new World();
	private final PluginManager pluginManager = new PluginManager();

	public List<World> getWorlds() {
		return Collections.singletonList(world);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/** Places an entity in the world with no spawn event, as a saved world holds it. */
	public void place(Entity entity) {
		entity.setWorld(world);
	}

	/** Creates the plug-in that plugin.yml names, with its data folder in plugins, and enables it. */
	public JavaPlugin load(File plugins) throws ReflectiveOperationException {
		plugins.mkdirs();
		PluginDescriptionFile description = new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.initialize(this, description, new File(plugins, description.getName()));
		plugin.onEnable();
		return plugin;
	}

	/** Answers one console line with one line. */
	String console(String line) {
		String[] words = line.split("\\s+");
		Event event;
		String done;
		if (words[0].equals("list")) {
			Map<String, Integer> counts = new TreeMap<String, Integer>();
			for (Entity entity : world.getEntities()) {
				String type = entity.getClass().getSimpleName();
				counts.put(type, counts.containsKey(type) ? counts.get(type) + 1 : 1);
			}
			return "world: " + counts;
		} else if (words[0].equals("spawn")) {
			event = new CreatureSpawnEvent(EntityType.valueOf(words[1]));
			done = "spawned";
		} else if (words[0].equals("explode")) {
			event = new EntityExplodeEvent(EntityType.valueOf(words[1]).create());
			done = "exploded";
		} else if (words[0].equals("power")) {
			event = new CreeperPowerEvent();
			done = "creeper powered";
		} else if (words[0].equals("pickup") || words[0].equals("place")) {
			boolean pickup = words[0].equals("pickup");
			event = new EntityChangeBlockEvent(new Enderman(), pickup ? Material.AIR : Material.DIRT);
			done = pickup ? "enderman picked up a block" : "enderman placed a block";
		} else if (words[0].equals("join")) {
			Player player = new Player(words[1]);
			place(player);
			event = new PlayerJoinEvent(player);
			done = "joined";
		} else {
			throw new IllegalArgumentException(words[0]);
		}
		pluginManager.callEvent(event);
		if (event.isCancelled()) {
			return line + ": cancelled";
		}
		if (event instanceof CreatureSpawnEvent) {
			place(((CreatureSpawnEvent) event).getEntityType().create());
		}
		return line + ": " + done;
	}

	/** Program arguments are entity types already in the world; console lines follow until stop. */
	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%n");
		Server server = new Server();
		for (String type : args) {
			server.place(EntityType.valueOf(type).create());
		}
		JavaPlugin plugin = server.load(new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			try {
				System.out.println(server.console(line.trim()));
			} catch (RuntimeException e) {
				System.out.println("commands: spawn TYPE, explode TYPE, power, pickup, place, join NAME, list, stop"
						+ "; TYPE is one of " + Arrays.toString(EntityType.values()));
			}
		}
		plugin.onDisable();
	}
}
