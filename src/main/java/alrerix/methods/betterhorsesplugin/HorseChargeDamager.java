/*
 * Turns a ridden horse's movement into attacks, checked on every move of its rider. A horse with a
 * SPEED effect of amplifier 5 gores the first creature within 2 blocks. A horse without SPEED that
 * is falling faster than 0.5 downward stomps every creature within 2 blocks horizontally and 0.5
 * vertically. Damage is credited to the rider, and targets are knocked back along the line from
 * the horse.
 */
package alrerix.methods.betterhorsesplugin;

import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Horse;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class HorseChargeDamager implements Listener {
	public HorseChargeDamager(BetterHorsesPlugin plugin) {
		Config.load(plugin);
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler
	public void onHorseChargeMovement (PlayerMoveEvent event) {
		Player p = event.getPlayer();
		if (p.isInsideVehicle() && p.getVehicle() instanceof Horse){
			Horse h = (Horse) p.getVehicle();
			if (h.hasPotionEffect(PotionEffectType.SPEED)){
				// Only amplifier 5 gores; any other SPEED effect still blocks stomping on this
				// move.
				for (PotionEffect pot : h.getActivePotionEffects()){
                   if (pot.getAmplifier() == 5){
                	 //If the horse is charging,
                	   goreEnemies(h);
                   }
				}
			} else if (h.getVelocity().getY() < -0.5){
				stompEnemies(h);
			}
		}
	}
	
	private void goreEnemies(Horse h) {
		List<Entity> entities = h.getNearbyEntities(2, 2, 2);
        for (Entity e : entities){
               if (!e.equals(h.getPassenger())){
            	   if (e instanceof org.bukkit.entity.Creature){
            		   //If the enemy is a creature and not the horse rider,
            		   org.bukkit.entity.Creature c = (org.bukkit.entity.Creature) e;
	            	   // Damage is one sixth of the horse's health cap, e.g. 5 for a cap of 30.
	            	   c.damage(h.getMaxHealth()/6, h.getPassenger());
	            	   //Knock them away
            		   org.bukkit.util.Vector cVector  = c.getLocation().toVector().subtract(h.getLocation().toVector());            		   
        			   double dSpeed = ((org.bukkit.craftbukkit.v1_8_R1.entity.CraftLivingEntity) h).getHandle().getAttributeInstance(net.minecraft.server.v1_8_R1.GenericAttributes.d).getValue();
        			   // Knockback scales the horizontal offset by 0.4 plus the horse's
        			   // GenericAttributes.d value and lifts by 0.5 plus that value. Removing
        			   // SPEED and breaking ends the charge after one hit.
        			   e.setVelocity(new Vector(cVector.getX() * (0.4+dSpeed), cVector.getY() + 0.5+dSpeed, cVector.getZ() * (0.4+dSpeed)));
        			   h.removePotionEffect(PotionEffectType.SPEED);
            		   break;
            	   }
               }
        }
	}
	
	
	private void stompEnemies(Horse h) {
		List<Entity> entities = h.getNearbyEntities(2, 0.5, 2);
        for (Entity e : entities){
               if (!e.equals(h.getPassenger())){
            	   if (e instanceof org.bukkit.entity.Creature){
            		   //If the enemy is a creature and not the horse rider,
            		   org.bukkit.entity.Creature c = (org.bukkit.entity.Creature) e;
            		   // Example: jump strength 1 gives 5.5 damage, and strength 2 gives about
            		   // 14.7.
            		   c.damage(5.5 * Math.pow(h.getJumpStrength(),1.41798), h.getPassenger());
            		   //Knock them away
            		   org.bukkit.util.Vector cVector  = c.getLocation().toVector().subtract(h.getLocation().toVector());            		   
        			   e.setVelocity(new Vector(cVector.getX()/2, cVector.getY() + 0.5, cVector.getZ()/2));
            	   }
               }
        }
	}
}
