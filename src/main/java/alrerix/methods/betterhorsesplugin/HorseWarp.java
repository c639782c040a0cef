/*
 * Lets a mounted player take their horse through warp commands that warp.yml allows. The horse is
 * ejected, then after Config.horseWarpLag ticks it is teleported to the player and remounted. A
 * non-owner may do this only when Config.horseGrief is set.
 */
package alrerix.methods.betterhorsesplugin;

import java.io.File;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class HorseWarp implements Listener {
	BetterHorsesPlugin plugin;
	public HorseWarp(BetterHorsesPlugin plugin) {
		 Config.load(plugin);
		 this.plugin = plugin;
		 plugin.getServer().getPluginManager().registerEvents(this, plugin);
	 }
	 
	 @EventHandler
	 public void onPlayerCommand (PlayerCommandPreprocessEvent event) {
		Player p = event.getPlayer();
		if (p.getVehicle() instanceof org.bukkit.entity.Horse){
			String[] commandParameters = event.getMessage().split(" ");
			final org.bukkit.entity.Horse h = (org.bukkit.entity.Horse) p.getVehicle();
			if (checkValidHorseWarps(commandParameters)){
				if(Config.horseGrief || h.getOwner().getName().equals(p.getName())){
					h.eject();
					
					// The delayed task uses the player's location when it runs, not where the
					// command was typed.
					Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
					    public void run() {  
					    	//Bring the horse to the player and remount
					    	h.teleport(p);
					    	h.setPassenger(p);
					    }
					}, Config.horseWarpLag);
					
				} else {
					p.sendMessage("Can't teleport with a horse you don't own.");
				}
				
			} else {
				event.getPlayer().sendMessage("Horse can't warp to this area.");
			}
        }
	 }
	 
	 /**
	  * The file is reloaded on every command, so edits to warp.yml apply without a restart.
	  */
	 private boolean checkValidHorseWarps(String[] commandParameters){
		 File warps = new File("plugins/BetterHorsePlugin/warp.yml");
		 YamlConfiguration yamlWarps = YamlConfiguration.loadConfiguration(warps);
		 ArrayList<String> keywords = (ArrayList<String>) yamlWarps.getList("validKeywords");
		 ArrayList<String> invalidWarps = (ArrayList<String>) yamlWarps.getList("invalidWarps");
		 String command = commandParameters[0].replace("/", "");
		 String commandName = null;
		 if (commandParameters.length > 1){ 
			 commandName = commandParameters[1]; 
		 }
		 for (String keyword : keywords) {
			// A keyword may match the command or its first argument, e.g. /spawn or /tp home.
			// invalidWarps entries are compared, ignoring case, with the command and first
			// argument joined by one space.
			if (command.equalsIgnoreCase(keyword) || (commandName != null && commandName.equalsIgnoreCase(keyword))){
				 for (String invalidWarp : invalidWarps){
					 String fullCommand = command + " " + commandName;
					 if (fullCommand.equalsIgnoreCase(invalidWarp)){
						 return false;
					 }
				 }
				 return true;
			}
		 }
		 return false;
	 }
	
	 
}
