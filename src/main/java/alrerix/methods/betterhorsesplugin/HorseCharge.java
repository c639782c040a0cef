/*
 * Gives a horse Speed at amplifier 5 for 100 ticks, about five seconds, when its rider left-clicks
 * the air. Building the listener loads Config and registers the handler.
 */
package alrerix.methods.betterhorsesplugin;

import org.bukkit.entity.Horse;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class HorseCharge implements Listener {
	public HorseCharge(BetterHorsesPlugin plugin) {
		Config.load(plugin);
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	@EventHandler
	public void onHorseCharge (PlayerInteractEvent event) {
		Player p = event.getPlayer();
		// Clicks on blocks don't count. For an unmounted player, getVehicle is null, so the
		// instanceof test fails.
		if (event.getAction() == Action.LEFT_CLICK_AIR && p.getVehicle() instanceof Horse){
			//A swing from the saddle starts a charge: HorseChargeDamager gores while amplifier 5 lasts
			((Horse) p.getVehicle()).addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 100, 5));
		}
	}
}
