/** Stand-in for the Bukkit API, not the real one: only what the plug-in calls. */
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** The plug-in's plugin.yml. */
public class PluginDescriptionFile {

	private final Map<String, Object> map;

	public PluginDescriptionFile(InputStream stream) {
		map = new Yaml().load(stream);
	}

	public String getName() {
		return String.valueOf(map.get("name"));
	}

	public String getVersion() {
		return String.valueOf(map.get("version"));
	}

	public String getMain() {
		return String.valueOf(map.get("main"));
	}
}
