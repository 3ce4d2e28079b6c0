package me.Manta.MobControl;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Greets each joining player when SendUserMessage is true. Like ServerListener, it reads the
 * setting through this static field at event time.
 */
public class PPlayerListener implements Listener {

    public static MobControl plugin;

    public PPlayerListener(MobControl instance) {
        plugin = instance;
    }

    @EventHandler(priority=EventPriority.NORMAL)
    public void onPlayerJoin(PlayerJoinEvent event){
        if (plugin.SendUserMessage){
            PluginDescriptionFile pdffile = plugin.getDescription();
            event.getPlayer().sendMessage("MantaMobControl: "+pdffile.getName()+" version "+pdffile.getVersion()+" controls the mobs on this server");
        }
    }
}
