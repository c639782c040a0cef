/*
 * Cancels fall damage to a horse whose jump strength is above 1, when the fall is no deeper than
 * seven times strength^1.41798.
 */
package alrerix.methods.betterhorsesplugin;

import org.bukkit.entity.Horse;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class HorseFall implements Listener {
  	public HorseFall(BetterHorsesPlugin plugin) {
  		plugin.getServer().getPluginManager().registerEvents(this, plugin);
  	}
  	
  	
    @EventHandler
  	 public void onHorseFall (EntityDamageEvent event) {
    	if (event.getEntity() instanceof Horse){
    		if (event.getCause() == EntityDamageEvent.DamageCause.FALL){
        		Horse h = (Horse) event.getEntity();
        		//If has jump boosts
        		if (h.getJumpStrength() > 1){
        			//Fall distance must be less than the maximum jumped height
        			if (h.getFallDistance() <= (Math.pow(h.getJumpStrength(),1.41798))*7){
        	    		event.setCancelled(true);
        			}
        		}
    		}
    	}
 	 }
}
