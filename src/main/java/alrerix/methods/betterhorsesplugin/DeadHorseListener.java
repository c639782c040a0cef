/*
 * Gives a dead tamed adult horse of the HORSE variant a chance to return. On a one in
 * Config.moonSpawnChance roll during the full-moon night window, a task 20 ticks later strikes
 * harmless lightning at its location. It then spawns a copy with the same owner, name, health cap,
 * jump strength and GenericAttributes.d value, and finally makes the copy undead or skeletal.
 */
package alrerix.methods.betterhorsesplugin;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Horse;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;

public class DeadHorseListener implements Listener {
	BetterHorsesPlugin plugin;
	
	public DeadHorseListener(BetterHorsesPlugin plugin) {
		this.plugin = plugin;
		Config.load(plugin);
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	@EventHandler
    public void onDeadHorse (EntityDeathEvent event){
		if (event.getEntity() instanceof org.bukkit.entity.Horse){
			final Horse h = (Horse) event.getEntity();
			if (h.isTamed() && h.isAdult()){
				if (h.getVariant() == org.bukkit.entity.Horse.Variant.HORSE){
					Random r = new Random();
					// nextInt needs a positive bound, so moonSpawnChance must be at least 1; a
					// value of 1 makes every qualifying death pass.
					if (r.nextInt(Config.moonSpawnChance) == 0){
						final World w = h.getWorld();
						long day = w.getFullTime()/24000;
						// Full moon night only
						if (day % 8 == 0 && (w.getTime() > 12500 && w.getTime() < 22750)){
							Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
							    public void run() {  
							    	w.strikeLightningEffect(h.getLocation());
								    Horse newHorse = (Horse) w.spawnEntity(h.getLocation(), EntityType.HORSE);
								    newHorse.setAdult();
									newHorse.setTamed(true);
							    	newHorse.setOwner(h.getOwner());
								    newHorse.setCustomName(h.getCustomName());
									newHorse.setMaxHealth(h.getMaxHealth());
									newHorse.setJumpStrength(h.getJumpStrength());
									newHorse.setHealth(newHorse.getMaxHealth());
									net.minecraft.server.v1_8_R1.AttributeInstance speed = ((org.bukkit.craftbukkit.v1_8_R1.entity.CraftLivingEntity) newHorse).getHandle().getAttributeInstance(net.minecraft.server.v1_8_R1.GenericAttributes.d);
									speed.setValue(((org.bukkit.craftbukkit.v1_8_R1.entity.CraftLivingEntity) h).getHandle().getAttributeInstance(net.minecraft.server.v1_8_R1.GenericAttributes.d).getValue());
									// Even odds: an undead copy with a doubled health cap, or a
									// skeleton copy whose GenericAttributes.d value is multiplied
									// by 1.2.
									if (r.nextInt(2) == 0){
										newHorse.setVariant(Horse.Variant.UNDEAD_HORSE);
										newHorse.setMaxHealth(newHorse.getMaxHealth()*2);
									} else {
										newHorse.setVariant(Horse.Variant.SKELETON_HORSE);
										speed.setValue(speed.getValue()*1.2);
									}
							    }
							}, 20);
						}
					}
				}
			}
		}
	}
}
