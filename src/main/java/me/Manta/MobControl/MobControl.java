/*
 * Loads on/off switches for mob spawning and mob behaviour from a text file in the plugin's data
 * folder, rewrites that file, and on startup removes living non-player entities whose type is
 * switched off. onEnable registers the two listeners, then calls read, which parses the file into
 * the boolean fields and always ends by calling FWrite to regenerate the file from those fields.
 * If DespawnCurrentMobs is then true, DespawnAnimals gathers the entities of every world through
 * getEntities and hands each to CheckDespawn, which removes it when its type's flag is false. The
 * boolean fields are the state these methods share, and the two listener objects are built with a
 * reference to this same instance.
 */
package me.Manta.MobControl;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Blaze;
import org.bukkit.entity.CaveSpider;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Cow;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.EnderDragon;
import org.bukkit.entity.Enderman;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Ghast;
import org.bukkit.entity.Giant;
import org.bukkit.entity.IronGolem;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.MagmaCube;
import org.bukkit.entity.MushroomCow;
import org.bukkit.entity.Ocelot;
import org.bukkit.entity.Pig;
import org.bukkit.entity.PigZombie;
import org.bukkit.entity.Player;
import org.bukkit.entity.Sheep;
import org.bukkit.entity.Silverfish;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Slime;
import org.bukkit.entity.Snowman;
import org.bukkit.entity.Spider;
import org.bukkit.entity.Squid;
import org.bukkit.entity.Villager;
import org.bukkit.entity.Wolf;
import org.bukkit.entity.Zombie;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class MobControl extends JavaPlugin {
	
	public static MobControl plugin;
	/**
	 * Uses the java.util.logging logger named Minecraft, so every message in this class goes
	 * through that shared logger rather than one of the plugin's own.
	 */
	public final Logger logger = Logger.getLogger("Minecraft");
	/**
	 * Both listeners get this instance while the plugin object is being constructed, before
	 * onEnable and read run, so any flag they consult holds whatever value is current when they
	 * consult it.
	 */
	public final ServerListener EntityListener = new ServerListener(this);
	public final PPlayerListener PlayerListener = new PPlayerListener(this);
	
	
	
	/**
	 * Checked once in onEnable, after read has loaded the file; when true, entities already
	 * present whose spawn flag is false are removed.
	 */
	boolean DespawnCurrentMobs=true;
	
	/**
	 * Saved and loaded under the global settings like the others; this class only loads and saves
	 * it.
	 */
	boolean SendUserMessage=true;
	
	/**
	 * Spawn flags default to true, so a type stays allowed until the file sets its key to false;
	 * CheckDespawn removes an existing entity of that type only while its flag is false.
	 */
	boolean SpawnPigs=true;
	boolean SpawnCows=true;
	boolean SpawnChickens=true;
	boolean SpawnMooshrooms=true;
	boolean SpawnSheep=true;
	boolean SpawnSquid=true;
	boolean SpawnVillager=true;
	
	boolean SpawnEnderman=true;
	boolean SpawnWolf=true;
	boolean SpawnPigman=true;
	boolean SpawnPigzombie=true;
	
	boolean SpawnBlaze=true;
	boolean SpawnCaveSpider=true;
	boolean SpawnCreeper=true;
	boolean SpawnGhast=true;
	boolean SpawnMagmaCube=true;
	boolean SpawnSilverfish=true;
	boolean SpawnSkeleton=true;
	boolean SpawnSlime=true;
	boolean SpawnSpider=true;
	boolean SpawnJockey=true;
	boolean SpawnZombie=true;
	
	boolean SpawnEnderDragon=true;
	boolean SpawnSnowGolem=true;
	boolean SpawnGiant=true;
	boolean SpawnOcelot=true;
	boolean SpawnIronGolem=true;
	
	/**
	 * These three flags are loaded in read() and written by FWrite under the global settings.
	 */
	boolean EndermanBlockPlace=true;
	boolean EndermanBlockPickup=true;
	boolean CreeperExplode=true;
	
	
	
	/**
	 * Writes every persisted flag as key=value, where the value comes from Boolean.toString and is
	 * therefore exactly "true" or "false", the same substrings read searches for, so a save
	 * followed by a load returns the same values. Lines starting with // are only section labels;
	 * read does not skip them.
	 */
	public void FWrite() {
		// Relies on the data folder already existing, which read ensures before it calls this; if
		// the folder is missing, FileWriter throws FileNotFoundException, which is caught below.
		File settingsFile = new File((getDataFolder().getAbsolutePath())+"/MobControlProperties.txt");
		// Nothing from the old file survives a rewrite: notes or extra keys a user added are
		// dropped, and only the keys written below remain.
		if (settingsFile.exists()) { settingsFile.delete();}
		settingsFile.setWritable(true);
		BufferedWriter writer = null;
		try
        {
            writer = new BufferedWriter(new FileWriter(settingsFile));
            writer.append("//MobControl - Settings");
            	 writer.newLine();
            	 	writer.newLine();
            	 	 
            	 	 	 writer.append("//Global Settings//");
            	 	 	 	 writer.newLine();
            	 	 	 // Example: with DespawnCurrentMobs false this line becomes
            	 	 	 // DespawnCurrentMobs=false, which read later matches with contains.
            	 	 	 writer.append("DespawnCurrentMobs="+new Boolean(DespawnCurrentMobs).toString());
            	 	 		  writer.newLine();
            	 	 	writer.append("SendUserMessage="+new Boolean(SendUserMessage).toString());
            	 	 		 writer.newLine();
            	 	 	writer.append("EndermanBlockPlace="+new Boolean(EndermanBlockPlace).toString());
            	 	 		 writer.newLine();
            	 	 	writer.append("EndermanBlockPickup="+new Boolean(EndermanBlockPickup).toString());
            	 	 		 writer.newLine();
            	 	 	writer.append("CreeperExplode="+new Boolean(CreeperExplode).toString());
            	 	 		 writer.newLine();
            	 	 	 
            	 	 		  writer.newLine();
                       writer.append("//Peaceful Mobs//");
            		 	         writer.newLine();
               	 	    writer.append("SpawnPigs="+new Boolean(SpawnPigs).toString());
               	 	    	      writer.newLine();
               	 	    writer.append("SpawnCows="+new Boolean(SpawnCows).toString());
               	 	    	      writer.newLine();
               	 	    writer.append("SpawnChickens="+new Boolean(SpawnChickens).toString());
               	 	    	      writer.newLine();
               	 	    writer.append("SpawnMooshrooms="+new Boolean(SpawnMooshrooms).toString());
               	 	    	      writer.newLine();
               	 	    writer.append("SpawnSheep="+new Boolean(SpawnSheep).toString());
               	 	    	      writer.newLine();
               	 	    writer.append("SpawnSquid="+new Boolean(SpawnSquid).toString());
               	 	    	      writer.newLine();
               	 	    writer.append("SpawnVillager="+new Boolean(SpawnVillager).toString());
               	 	    	      writer.newLine();
               	 	    	      writer.newLine();
               	 	    	      
               	 	    	      
               	 	    	      
               	 	    	      writer.append("//Passive Mobs//");
               		 	         writer.newLine();
                  	 	    writer.append("SpawnEnderman="+new Boolean(SpawnEnderman).toString());
                  	 	    	      writer.newLine();
                  	 	    	      writer.append("SpawnPigman="+new Boolean(SpawnPigman).toString());
                  	 	    	      writer.newLine();
                  	 	    	      writer.newLine();
                  	 	    
                  	 	    		  
                  	 	    
                  	 writer.append("//Tameable Mobs//");
       		 	         writer.newLine();
          	 	    writer.append("SpawnWolf="+new Boolean(SpawnWolf).toString());
          	 	    	      writer.newLine();
          	 writer.append("SpawnOcelot="+new Boolean(SpawnOcelot).toString());
   	 	    	      writer.newLine();    	 
          	 		   writer.newLine();
		    		  
                       writer.append("//Agressive Mobs//");
            		 	         writer.newLine();
               	 	    writer.append("SpawnBlaze="+new Boolean(SpawnBlaze).toString());
               	 	    	      writer.newLine();
               	 	    writer.append("SpawnCaveSpider="+new Boolean(SpawnCaveSpider).toString());
               	 	        writer.newLine();
               	        writer.append("SpawnCreeper="+new Boolean(SpawnCreeper).toString());
               	 	    	      writer.newLine();
               	 	    writer.append("SpawnGhast="+new Boolean(SpawnGhast).toString());
               	 	    	      writer.newLine();
               	 	    writer.append("SpawnMagmaCube="+new Boolean(SpawnMagmaCube).toString());
               	 	    	      writer.newLine();
               	 	    writer.append("SpawnSilverfish="+new Boolean(SpawnSilverfish).toString());
               	 	    	      writer.newLine();
               	 	    writer.append("SpawnSkeleton="+new Boolean(SpawnSkeleton).toString());
               	 	    	      writer.newLine();
               	 	    writer.append("SpawnSlime="+new Boolean(SpawnSlime).toString());
               	 	    	      writer.newLine();
               	 	    writer.append("SpawnSpider="+new Boolean(SpawnSpider).toString());
               	 	    	      writer.newLine();
               	 	    writer.append("SpawnZombie="+new Boolean(SpawnZombie).toString());
               	 		      writer.newLine();
		    		  writer.newLine();
		    		  
		    		  
		    		  writer.append("//Other Mobs//");
           		 	         writer.newLine();
              	 	    writer.append("SpawnEnderDragon="+new Boolean(SpawnEnderDragon).toString());
              	 	    	      writer.newLine();
              	 	     writer.append("SpawnSnowGolem="+new Boolean(SpawnSnowGolem).toString());
	 	    	                  writer.newLine();
              	        writer.append("SpawnGiant="+new Boolean(SpawnGiant).toString());
              	 	    	      writer.newLine();
              	 	    writer.append("SpawnIronGolem="+new Boolean(SpawnIronGolem).toString());
	 	    	                  writer.newLine();
	 	    	                  
            	 	   writer.newLine();
            		
		    		  // Closing flushes the BufferedWriter, so the text only reaches the file at
		    		  // this point.
		    		  writer.close();
            
        }
        catch (FileNotFoundException e)
        {
        	// Failures are printed and swallowed; the in-memory flags keep their values, so the
        	// plugin carries on with them even when the file could not be saved.
        	e.printStackTrace();
        }
        catch (IOException e)
        {
        	e.printStackTrace();
        }
		
		
	}
	
	/**
	 * Makes sure the data folder exists, parses the settings file if it is present, and always
	 * finishes by rewriting the file through FWrite.
	 */
	public void read() {
		File dir = getDataFolder();
		// Creating the folder here is what lets FWrite at the end create the settings file on
		// first run.
		if (!dir.exists()) {dir.mkdir();}
		dir.setWritable(true);
		File file = new File((getDataFolder().getAbsolutePath())+"/MobControlProperties.txt");
		// When the file is absent, parsing is skipped, the fields keep their defaults (all true),
		// and FWrite then creates the file with those defaults.
		if (file.exists()) { 
			StringBuffer contents = new StringBuffer();
			BufferedReader reader = null;
			
			try {
		        	reader = new BufferedReader(new FileReader(file));
		            String text = null;
		 
		            // repeat until all lines is read
		            while ((text = reader.readLine()) != null) {
		                // Lines are joined with the platform line separator, but only the joined
		                // text is searched below, so line layout does not affect the result.
		                contents.append(text).append(
		                    System.getProperty("line.separator"));
		            }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
		                try 
		                {
		                    if (reader != null) {
		                            reader.close();
		                    }
		                } catch (IOException e) {
		                	e.printStackTrace();
		                }
		                // Parsing sits in the finally block, so it runs even when reading failed
		                // partway, using whatever lines were collected; empty text matches no key
		                // and leaves every flag unchanged.
		                String Pfile = contents.toString();
		                logger.info("##############################");
		                
		                // Each key is tested for "=true" first and then "=false". A key that
		                // matches neither keeps its current value; this covers a missing key,
		                // "True" in another case, or spaces around the equals sign. The search is
		                // a substring test over the whole text, so a pair on a line starting with
		                // // still counts, and if both pairs appear, true wins. Example: text
		                // holding SpawnPigs=false and SpawnPigs=true leaves SpawnPigs true.
		                if (Pfile.contains("DespawnCurrentMobs=true")) {DespawnCurrentMobs=true;}
		                else if(Pfile.contains("DespawnCurrentMobs=false")) { DespawnCurrentMobs=false;}
		                
		                if (Pfile.contains("SendUserMessage=true")) {SendUserMessage=true;}
		                else if(Pfile.contains("SendUserMessage=false")) { SendUserMessage=false;}
		                
		                // EndermanBlockPlace, EndermanBlockPickup and CreeperExplode are read
		                // here and written back by FWrite like the spawn flags.
		                if (Pfile.contains("EndermanBlockPlace=true")) {EndermanBlockPlace=true;}
		                else if(Pfile.contains("EndermanBlockPlace=false")) { EndermanBlockPlace=false;}
		                
		                if (Pfile.contains("EndermanBlockPickup=true")) {EndermanBlockPickup=true;}
		                else if(Pfile.contains("EndermanBlockPickup=false")) { EndermanBlockPickup=false;}
		                
		                if (Pfile.contains("CreeperExplode=true")) {CreeperExplode=true;}
		                else if(Pfile.contains("CreeperExplode=false")) { CreeperExplode=false;}
		                
		                
		                // Only spawn flags are logged, and only when their key matched, so the log
		                // lists exactly the types the file decided; a missing key prints nothing.
		                if (Pfile.contains("SpawnPigs=true")) {SpawnPigs=true;logger.info("MantaMobControl: Pigs Enabled");}
		                else if(Pfile.contains("SpawnPigs=false")) { SpawnPigs=false;logger.info("MantaMobControl: Pigs Disabled");}
		                
		                if (Pfile.contains("SpawnCows=true")) {SpawnCows=true; logger.info("MantaMobControl: Cows Enabled");}
		                else if(Pfile.contains("SpawnCows=false")) { SpawnCows=false;logger.info("MantaMobControl: Cows Disabled");}
		                
		                if (Pfile.contains("SpawnChickens=true")) {SpawnChickens=true; logger.info("MantaMobControl: Chickens Enabled");}
		                else if(Pfile.contains("SpawnChickens=false")) { SpawnChickens=false; logger.info("MantaMobControl: Chickens Disabled");}
		                
		                if (Pfile.contains("SpawnMooshrooms=true")) {SpawnMooshrooms=true; logger.info("MantaMobControl: Mooshrooms Enabled");}
		                else if(Pfile.contains("SpawnMooshrooms=false")) { SpawnMooshrooms=false; logger.info("MantaMobControl: Mooshrooms Disabled");}
		                
		                if (Pfile.contains("SpawnSheep=true")) {SpawnSheep=true; logger.info("MantaMobControl: Sheep Enabled");}
		                else if(Pfile.contains("SpawnSheep=false")) { SpawnSheep=false; logger.info("MantaMobControl: Sheep Disabled");}
		                
		                if (Pfile.contains("SpawnSquid=true")) {SpawnSquid=true; logger.info("MantaMobControl: Squid Enabled");}
		                else if(Pfile.contains("SpawnSquid=false")) { SpawnSquid=false; logger.info("MantaMobControl: Squid Disabled");}
		                
		                if (Pfile.contains("SpawnVillager=true")) {SpawnVillager=true; logger.info("MantaMobControl: Villagers Enabled");}
		                else if(Pfile.contains("SpawnVillager=false")) { SpawnVillager=false; logger.info("MantaMobControl: Villagers Disabled");}
		                
		                if (Pfile.contains("SpawnEnderman=true")) {SpawnEnderman=true; logger.info("MantaMobControl: Enderman Enabled");}
		                else if(Pfile.contains("SpawnEnderman=false")) { SpawnEnderman=false; logger.info("MantaMobControl: Enderman Disabled");}
		                
		                if (Pfile.contains("SpawnWolf=true")) {SpawnWolf=true; logger.info("MantaMobControl: Wolf Enabled");}
		                else if(Pfile.contains("SpawnWolf=false")) { SpawnWolf=false; logger.info("MantaMobControl: Wolf Disabled");}
		                
		                if (Pfile.contains("SpawnPigman=true")) {SpawnPigman=true; logger.info("MantaMobControl: Pigmen Enabled");}
		                else if(Pfile.contains("SpawnPigman=false")) { SpawnPigman=false; logger.info("MantaMobControl: Pigmen Disabled");}
		                
		                if (Pfile.contains("SpawnBlaze=true")) {SpawnBlaze=true; logger.info("MantaMobControl: Blaze Enabled");}
		                else if(Pfile.contains("SpawnBlaze=false")) { SpawnBlaze=false; logger.info("MantaMobControl: Blaze Disabled");}
		                
		                if (Pfile.contains("SpawnCaveSpider=true")) {SpawnCaveSpider=true; logger.info("MantaMobControl: Cave Spider Enabled");}
		                else if(Pfile.contains("SpawnCaveSpider=false")) { SpawnCaveSpider=false; logger.info("MantaMobControl: Cave Spider Disabled");}
		                
		                if (Pfile.contains("SpawnCreeper=true")) {SpawnCreeper=true; logger.info("MantaMobControl: Creeper Enabled");}
		                else if(Pfile.contains("SpawnCreeper=false")) { SpawnCreeper=false; logger.info("MantaMobControl: Creeper Disabled");}
		                
		                if (Pfile.contains("SpawnGhast=true")) {SpawnGhast=true; logger.info("MantaMobControl: Ghast Enabled");}
		                else if(Pfile.contains("SpawnGhast=false")) { SpawnGhast=false; logger.info("MantaMobControl: Ghast Disabled");}
		                
		                if (Pfile.contains("SpawnMagmaCube=true")) {SpawnMagmaCube=true; logger.info("MantaMobControl: Magma Cube Enabled");}
		                else if(Pfile.contains("SpawnMagmaCube=false")) { SpawnMagmaCube=false; logger.info("MantaMobControl: Magma Cube Disabled");}
		                
		                if (Pfile.contains("SpawnSilverfish=true")) {SpawnSilverfish=true; logger.info("MantaMobControl: Silverfish Enabled");}
		                else if(Pfile.contains("SpawnSilverfish=false")) { SpawnSilverfish=false; logger.info("MantaMobControl: Silverfish Disabled");}
		                
		                if (Pfile.contains("SpawnSkeleton=true")) {SpawnSkeleton=true; logger.info("MantaMobControl: Skeleton Enabled");}
		                else if(Pfile.contains("SpawnSkeleton=false")) { SpawnSkeleton=false; logger.info("MantaMobControl: Skeleton Disabled");}
		                
		                if (Pfile.contains("SpawnSlime=true")) {SpawnSlime=true; logger.info("MantaMobControl: Slimes Enabled");}
		                else if(Pfile.contains("SpawnSlime=false")) { SpawnSlime=false; logger.info("MantaMobControl: Slimes Disabled");}
		                
		                if (Pfile.contains("SpawnSpider=true")) {SpawnSpider=true; logger.info("MantaMobControl: Spiders Enabled");}
		                else if(Pfile.contains("SpawnSpider=false")) { SpawnSpider=false; logger.info("MantaMobControl: Spiders Disabled");}
		                
		                if (Pfile.contains("SpawnZombie=true")) {SpawnZombie=true; logger.info("MantaMobControl: Zombies Enabled");}
		                else if(Pfile.contains("SpawnZombie=false")) { SpawnZombie=false; logger.info("MantaMobControl: Zombies Disabled");}
		                
		                if (Pfile.contains("SpawnEnderDragon=true")) {SpawnEnderDragon=true; logger.info("MantaMobControl: Ender Dragons Enabled");}
		                else if(Pfile.contains("SpawnEnderDragon=false")) { SpawnEnderDragon=false; logger.info("MantaMobControl: Ender Dragons Disabled");}
		                
		                if (Pfile.contains("SpawnSnowGolem=true")) {SpawnSnowGolem=true; logger.info("MantaMobControl: Snow Golems Enabled");}
		                else if(Pfile.contains("SpawnSnowGolem=false")) { SpawnSnowGolem=false; logger.info("MantaMobControl: Snow Golems Disabled");}
		                
		                if (Pfile.contains("SpawnGiant=true")) {SpawnGiant=true; logger.info("MantaMobControl: Giants Enabled");}
		                else if(Pfile.contains("SpawnGiant=false")) { SpawnGiant=false; logger.info("MantaMobControl: Giants Disabled");}
		                
		                if (Pfile.contains("SpawnOcelot=true")) {SpawnOcelot=true; logger.info("MantaMobControl: Ocelots Enabled");}
		                else if(Pfile.contains("SpawnOcelot=false")) { SpawnOcelot=false; logger.info("MantaMobControl: Ocelots Disabled");}
		                
		                if (Pfile.contains("SpawnIronGolem=true")) {SpawnIronGolem=true; logger.info("MantaMobControl: Iron Golems Enabled");}
		                else if(Pfile.contains("SpawnIronGolem=false")) { SpawnIronGolem=false; logger.info("MantaMobControl: Iron Golems Disabled");}
		                
		                logger.info("##############################");
                }
		}
		// FWrite has to come after parsing; calling it first would overwrite the user's file with
		// default values. Example: a file holding only SpawnCreeper=false is rewritten with every
		// key, SpawnCreeper=false and all the others true.
		FWrite();
	}
	
	/**
	 * Each mob is removed by its own flag alone, as at spawn time. A MushroomCow is also a Cow, a
	 * PigZombie is also a Zombie, a CaveSpider is also a Spider and a MagmaCube is also a Slime, so
	 * the parent type's check leaves those subtypes to their own.
	 */
	public void CheckDespawn(Entity entity) {
		// Each check is independent and only calls remove when that type's flag is false; an
		// entity that matches no listed type is left alone.
		if(entity instanceof Blaze)
			 {if (!SpawnBlaze) {entity.remove();}}
          if(entity instanceof CaveSpider)
			 {if (!SpawnCaveSpider) {entity.remove();}}
          if(entity instanceof Chicken)
			 {if (!SpawnChickens) {entity.remove();}}
          if(entity instanceof Cow && !(entity instanceof MushroomCow))
			 {if (!SpawnCows) {entity.remove();}}
          
          if(entity instanceof Creeper)
			 {if (!SpawnCreeper) {entity.remove();}}
          if(entity instanceof EnderDragon)
			 {if (!SpawnEnderDragon) {entity.remove();}}
			 
			 
			 if(entity instanceof Enderman)
			 {if (!SpawnEnderman) {entity.remove();}}
			 if(entity instanceof Ghast)
			 {if (!SpawnGhast) {entity.remove();}}
			 
			 if(entity instanceof Giant)
			 {if (!SpawnGiant) {entity.remove();}}
			 
			 if(entity instanceof MagmaCube)
			 {if (!SpawnMagmaCube) {entity.remove();}}
			 if(entity instanceof MushroomCow)
			 {if (!SpawnMooshrooms) {entity.remove();}}
			 
			 if(entity instanceof Pig)
			 {if (!SpawnPigs) {entity.remove();}}
			 if(entity instanceof PigZombie)
			 {if (!SpawnPigman) {entity.remove();}}
			 if(entity instanceof Sheep)
			 {if (!SpawnSheep) {entity.remove();}}
		
			 if(entity instanceof Silverfish)
			 {if (!SpawnSilverfish) {entity.remove();}}
			 if(entity instanceof Skeleton)
			 {if (!SpawnSkeleton) {entity.remove();}}
			 if(entity instanceof Snowman)
			 {if (!SpawnSnowGolem) {entity.remove();}}
		
			 // Worked case: with SpawnSlime false and SpawnMagmaCube true, a magma cube survives
			 // the MagmaCube check above and is excluded here, so it stays in the world.
			 if(entity instanceof Slime && !(entity instanceof MagmaCube))
			 {if (!SpawnSlime) {entity.remove();}}
			 if(entity instanceof Spider && !(entity instanceof CaveSpider))
			 {if (!SpawnSpider) {entity.remove();}}

			 if(entity instanceof Squid)
			 {if (!SpawnSquid) {entity.remove();}}
			 if(entity instanceof Villager)
			 {if (!SpawnVillager) {entity.remove();}}
			 if(entity instanceof Wolf)
			 {if (!SpawnWolf) {entity.remove();}}
		
			 if(entity instanceof Zombie && !(entity instanceof PigZombie))
			 {if (!SpawnZombie) {entity.remove();}}
		
			 if(entity instanceof Ocelot)
			 {if (!SpawnOcelot) {entity.remove();}}
			 if(entity instanceof IronGolem)
			 {if (!SpawnIronGolem) {entity.remove();}}

          
        	
		}
	
	/**
	 * Collects the entities of every loaded world into one list. The result is a new list, so
	 * removing entities from a world afterwards does not shrink it.
	 */
	public List<Entity> getEntities() {
	    List<Entity> ret = new ArrayList<Entity>();
	    Server s = getServer();
	    List<World> wrs = s.getWorlds();

	    for (int i = 0; i < wrs.size(); ++i) {
	        World w = wrs.get(i);

	        // A null world in the server's list is skipped and adds nothing.
	        if (w != null) {
	            List<Entity> temp = w.getEntities();

	            for (int ii = 0; ii < temp.size(); ++ii) {
	                ret.add(temp.get(ii));
	            }
	        }
	    }
	    return ret;
	}
	/**
	 * Logs a warning, then walks a snapshot of all entities; players and non-living entities such
	 * as dropped items or minecarts never reach CheckDespawn.
	 */
	public void DespawnAnimals() {
		logger.info("MantaMobControl: DESPAWNING ALL DISABLED MOBS. THIS CAN BE TURNED OFF IN MobControlProperties.txt");
		List<Entity> entities = getEntities();
	
		
		 // Because the list is a snapshot and each decision depends only on the entity and the
		 // flags, walking it backwards does not change which entities are removed.
		 for(int i = entities.size()-1; i >= 0 ; i--) {
			    Entity entity = entities.get(i);
			    if(entity instanceof LivingEntity) {
			    	if(!(entity instanceof Player)){
			    	CheckDespawn(entity);
			    		
			    }
			    }
		 }
	}
	
	/**
	 * Only logs; the flags are not saved here, so the file reflects their values as of the most
	 * recent FWrite call.
	 */
	public void onDisable() {
		PluginDescriptionFile pdffile = this.getDescription();
		logger.info(pdffile.getName()+" is now Disabled!");
	}

	/**
	 * The order is: register listeners, load settings, then optionally despawn. read must run
	 * before the DespawnCurrentMobs check so the file's value decides it; before read, every flag
	 * holds its default of true.
	 */
	public void onEnable() {
		PluginManager pm =this.getServer().getPluginManager();
		// After registration, Bukkit calls the listeners' event handler methods for the events
		// they declare, from this point onward.
		pm.registerEvents(EntityListener, this);
		pm.registerEvents(PlayerListener, this);

			
		PluginDescriptionFile pdffile = this.getDescription();
		logger.info(pdffile.getName()+"  version "+pdffile.getVersion()+" is enabled!");
		read();
		// With DespawnCurrentMobs false, entities already in the worlds are kept whatever the
		// spawn flags say.
		if(DespawnCurrentMobs) {
			

			DespawnAnimals();
		}
		
	}
}
