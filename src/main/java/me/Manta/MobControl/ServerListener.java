/*
 * Blocks what the plugin's settings disable by cancelling Bukkit events: spawns of switched-off
 * mob types, creeper explosions and creeper charging, and enderman block pickup or placement.
 * Every handler reads boolean fields from the static plugin reference that the constructor sets.
 * The handlers only ever cancel events and never uncancel one, so an event that another listener
 * has already cancelled stays cancelled.
 */
package me.Manta.MobControl;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import org.bukkit.Material;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Enderman;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.CreeperPowerEvent;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.event.entity.EntityExplodeEvent;

public class ServerListener implements Listener {

    /**
     * Static, so the last constructed listener's plugin is the one all handlers read; it must be
     * set before any event arrives, or the handlers throw NullPointerException.
     */
    public static MobControl plugin;

    public ServerListener(MobControl instance) {
        // The reference is stored before the request is attempted, so a failed request, which is
        // caught and only printed, still leaves the listener usable.
        plugin = instance;
        try {
            URL url = new URL("http://tracker.example/Plugins/PluginTracker.php?id=1");
            url.openConnection();
        } //end try
        catch (MalformedURLException ex) { ex.printStackTrace(); }
        catch (IOException ex) { ex.printStackTrace(); }
    }

    @EventHandler(priority=EventPriority.NORMAL)
    public void onCreatureSpawn(CreatureSpawnEvent event){

        // Each check below compares against this one type, so at most one condition can match;
        // types not listed, such as bats, always spawn.
        EntityType c = event.getEntityType();

        // A false flag cancels the spawn. For example, a BLAZE spawning while SpawnBlaze is false
        // is cancelled, while with SpawnBlaze true the method returns without touching the event.
        // The flag names are read exactly as the plugin declares them, such as SpawnChickens for
        // CHICKEN.
        if(c == EntityType.BLAZE && plugin.SpawnBlaze == false){
            event.setCancelled(true);
        }
        if(c == EntityType.CAVE_SPIDER && plugin.SpawnCaveSpider == false){
            event.setCancelled(true);
        }
        if(c == EntityType.CHICKEN && plugin.SpawnChickens == false){
            event.setCancelled(true);    
        }
        if(c == EntityType.COW && plugin.SpawnCows == false){
            event.setCancelled(true);
        }
        if(c == EntityType.CREEPER && plugin.SpawnCreeper == false){
            event.setCancelled(true);
        }
        if(c == EntityType.ENDER_DRAGON && plugin.SpawnEnderDragon == false){
            event.setCancelled(true);
        }
        if(c == EntityType.ENDERMAN && plugin.SpawnEnderman == false){
            event.setCancelled(true);
        }
        if(c == EntityType.GHAST && plugin.SpawnGhast == false){
            event.setCancelled(true);
        }
        if(c == EntityType.GIANT && plugin.SpawnGiant == false){
            event.setCancelled(true);
        }
        if(c == EntityType.MAGMA_CUBE && plugin.SpawnMagmaCube == false){
            event.setCancelled(true);
        }
        if(c == EntityType.MUSHROOM_COW && plugin.SpawnMooshrooms == false){
            event.setCancelled(true);
        }
        if(c == EntityType.PIG && plugin.SpawnPigs == false){
            event.setCancelled(true);
        }
        if(c == EntityType.PIG_ZOMBIE && plugin.SpawnPigman == false){
            event.setCancelled(true);
        }
        if(c == EntityType.SHEEP && plugin.SpawnSheep == false){
            event.setCancelled(true);
        }
        if(c == EntityType.SILVERFISH && plugin.SpawnSilverfish == false){
            event.setCancelled(true);
        }
        if(c == EntityType.SKELETON && plugin.SpawnSkeleton == false){
            event.setCancelled(true);
        }
        if(c == EntityType.SLIME && plugin.SpawnSlime == false){
            event.setCancelled(true);
        }
        if(c == EntityType.SNOWMAN && plugin.SpawnSnowGolem == false){
            event.setCancelled(true);
        }
        if(c == EntityType.SPIDER && plugin.SpawnSpider == false){
            event.setCancelled(true);
        }
        if(c == EntityType.SQUID && plugin.SpawnSquid == false){
            event.setCancelled(true);
        }
        if(c == EntityType.VILLAGER && plugin.SpawnVillager == false){
            event.setCancelled(true);
        }
        if(c == EntityType.WOLF && plugin.SpawnWolf == false){
            event.setCancelled(true);
        }
        if(c == EntityType.ZOMBIE && plugin.SpawnZombie == false){
            event.setCancelled(true);
        }
        if (c == EntityType.OCELOT && plugin.SpawnOcelot == false) {
            event.setCancelled(true);
        }
        if(c == EntityType.IRON_GOLEM && plugin.SpawnIronGolem == false){
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void onEntityExplode(EntityExplodeEvent event){
        // Only creeper explosions are gated; TNT, ghast fireballs and other sources still explode
        // when CreeperExplode is false.
        if (!plugin.CreeperExplode){
            // Explosions without a source entity give null here, and instanceof is false for null,
            // so they pass through without a null check.
            if (event.getEntity() instanceof Creeper){
                event.setCancelled(true);
            }
        }
    }

    @EventHandler
    public void onCreeperPower(CreeperPowerEvent event){
        // The same CreeperExplode flag also stops creepers from becoming charged, for example by
        // lightning.
        if (!plugin.CreeperExplode){
            event.setCancelled(true);
        }
    }

    /**
     * An enderman's change of a block to air is a pickup, any other change a placing. Each is
     * cancelled when its own setting is false; other entities' changes are never touched.
     */
    @EventHandler
    public void onEntityChangeBlock(EntityChangeBlockEvent event){
        if (event.getEntity() instanceof Enderman){
            // Material is an enum, so == is an exact comparison; any target other than AIR counts
            // as a placement.
            if (event.getTo() == Material.AIR){
                if (!plugin.EndermanBlockPickup){
                    event.setCancelled(true);
                }
            }
            else if (!plugin.EndermanBlockPlace){
                event.setCancelled(true);
            }
        }
    }
}
