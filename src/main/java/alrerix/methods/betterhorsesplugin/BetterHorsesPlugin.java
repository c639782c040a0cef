/*
 * Starts the plugin: loads Config, then creates the feature listeners, several only when their
 * Config flag is set. Each listener registers itself in its constructor, so creating it is all the
 * wiring needed. When horse warping is on, it also writes default keyword and blocked-warp lists
 * to warp.yml if that file is absent.
 */
package alrerix.methods.betterhorsesplugin;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public final class BetterHorsesPlugin extends JavaPlugin {
	
    public void onEnable(){
    	getLogger().info("Better Horses is on!");
   		Config.load(this);
   		new HorseBreedListener(this);
   		new HorseFeedListener(this);
   		new LeadHitHorseListener(this);
   		new HorseFall(this);
   		
   		if (Config.claimArmorChest || Config.claimNameTag){
   			new HorseRideListener(this);
   		}
   		
   		if (Config.moonSpawn){
   			new DeadHorseListener(this);
   		}
   		
   		if (Config.horseWarp){
   			try {
				new HorseWarp(this);
				
				File warpyml = new File("plugins/BetterHorsePlugin/warp.yml");
				// Defaults are written only when warp.yml does not exist, so an edited file
				// survives restarts. An IOException from either call leaves the loop through the
				// catch.
				while (!warpyml.exists()){
					warpyml.createNewFile();
					YamlConfiguration yamlWarps = YamlConfiguration.loadConfiguration(warpyml);
					ArrayList<String> list = new ArrayList<String>();
					list.add("warp");
					list.add("spawn");
					list.add("home");
					yamlWarps.set("validKeywords", list);
					ArrayList<String> noWarp = new ArrayList<String>();
					noWarp.add("warp parkour");
					noWarp.add("warp pvp");
					yamlWarps.set("invalidWarps", noWarp);
					yamlWarps.save(warpyml);
				}
			} catch (IOException ie) {
				ie.printStackTrace();
			}
   		}
   		
   		if (Config.horseCombat){
   			new HorseCharge(this);
   			new HorseChargeDamager(this);
   		}
    }
    
    public void onDisable(){
    	getLogger().info("Better Horse is off!");
    }
    
}
