/*
 * Stops a player from mounting a tamed horse owned by someone else. With Config.claimNameTag set,
 * a named horse is blocked. With Config.claimArmorChest set, an armored HORSE, or a DONKEY or MULE
 * whose inventory has more than two slots, is blocked.
 */
package alrerix.methods.betterhorsesplugin;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.vehicle.VehicleEnterEvent;

public class HorseRideListener implements Listener {
	 public HorseRideListener(BetterHorsesPlugin plugin) {
		 Config.load(plugin);
		 plugin.getServer().getPluginManager().registerEvents(this, plugin);
	 }
	 
	 @EventHandler
	 public void onEnterHorse (VehicleEnterEvent event) {
		 if (event.getVehicle() instanceof org.bukkit.entity.Horse){
			 if (event.getEntered() instanceof org.bukkit.entity.Player){		 
					org.bukkit.entity.Horse h = (org.bukkit.entity.Horse) event.getVehicle();
					if (h.isTamed()){ //only tamed horses can be claimed
						org.bukkit.entity.Player p = (org.bukkit.entity.Player) event.getEntered();
						// Owners are compared by name only, and untamed horses are never blocked
						// here.
						if (!p.getName().equals(h.getOwner().getName())) {
							// The checks are independent, so a horse that is both named and
							// armored cancels the event and sends the message twice.
							if (Config.claimNameTag && h.getCustomName() != null){
								//If the horse has been named,
								event.setCancelled(true);
								p.sendMessage(""+ChatColor.GOLD+"You can't ride this horse.");
							}
							if(Config.claimArmorChest){
								if (h.getVariant() == org.bukkit.entity.Horse.Variant.HORSE) {
									if (h.getInventory().getArmor() != null){
										//If the horse has been armored,
										event.setCancelled(true);
										p.sendMessage(""+ChatColor.GOLD+"You can't ride this horse.");
									}
								}
								if ((h.getVariant() == org.bukkit.entity.Horse.Variant.DONKEY || h.getVariant() == org.bukkit.entity.Horse.Variant.MULE)){
									if (h.getInventory().getSize() > 2){
										//If the horse has been chested,
										event.setCancelled(true);
										p.sendMessage(""+ChatColor.GOLD+"You can't ride this horse.");
									}
								}
							}
						} 
					} 
			 }
		 }
	 }
}
