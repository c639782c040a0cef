/*
 * Handles players hitting horses. A hit with a lead in hand is cancelled and the player is sent
 * the horse's stats instead. Any other hit on a horse owned by a different player is cancelled
 * with a warning, unless Config.horseGrief allows it. The constructor loads Config before
 * registering the listener.
 */
package alrerix.methods.betterhorsesplugin;

import net.minecraft.server.v1_8_R1.GenericAttributes;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftLivingEntity;
import org.bukkit.entity.Horse;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class LeadHitHorseListener implements Listener {
	
	public LeadHitHorseListener(BetterHorsesPlugin plugin) {
		Config.load(plugin);
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	@EventHandler
	public void hitHorseWithLead(EntityDamageByEntityEvent event) {
		if (event.getEntity() instanceof Horse) {
			Horse horse = (Horse) event.getEntity();
			if (event.getDamager() instanceof Player) {
				Player player = (Player) event.getDamager();
				if (player.getItemInHand().getType() == Material.LEASH) {
					// Cancelling makes the lead hit do no damage to the horse.
					event.setCancelled(true);
					showHorseStats(player, horse);
				} else if (!Config.horseGrief) {
					// Wild horses with no owner can still be hurt, and ownership is checked by
					// comparing player names.
					if (horse.getOwner() != null && !player.getName().equals(horse.getOwner().getName())) {
						event.setCancelled(true);
						player.sendMessage(ChatColor.GOLD + "You can't hurt " + horse.getOwner().getName() + "'s horse!");
					}
				}
			}
		}
	}
	
	private void showHorseStats(Player player, Horse horse) {
		String owner = "None";
		if (horse.getOwner() != null) {
			owner = horse.getOwner().getName();
		}
		String name = "Wild " + horse.getVariant().toString().toLowerCase();
		if (horse.isTamed()) {
			name = "Tamed " + horse.getVariant().toString().toLowerCase();
		}
		// A custom name wins over the "Tamed"/"Wild" label built from the lowercased variant.
		if (horse.getCustomName() != null) {
			name = horse.getCustomName();
		}
		
		// Get horse attributes
		double health = horse.getHealth();
		double maxHealth = horse.getMaxHealth();
		// For example, a jump strength of 0.7 gives 0.7^1.41798 ≈ 0.603, times 5.5 ≈ 3.32.
		double jump = Math.pow(horse.getJumpStrength(), 1.41798) * 5.5;
		// Reads the attribute through the server's internal entity handle and scales it by 43, so
		// 0.3 becomes 12.9.
		double speed = ((CraftLivingEntity) horse).getHandle().getAttributeInstance(GenericAttributes.d).getValue() * 43.0;
		
		player.sendMessage(ChatColor.GOLD + "-----------------");
		player.sendMessage(ChatColor.GOLD + name + "'s stats");
		player.sendMessage(ChatColor.GOLD + "-----------------");
		player.sendMessage(ChatColor.GOLD + "Owner: " + owner);
		// Rounds to two decimals, so 21.456 becomes 2146 and then 21.46.
		player.sendMessage(ChatColor.GOLD + "Health/Max Health: " + Math.round(health * 100) / 100f + "/" + Math.round(maxHealth * 100) / 100f);
		player.sendMessage(ChatColor.GOLD + "Jump Height (blocks): " + Math.round(jump * 100) / 100f);
		player.sendMessage(ChatColor.GOLD + "Speed (blocks/second): " + Math.round(speed * 100) / 100f);
	}

}
