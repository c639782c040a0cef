/*
 * Stores a breeding mark on a tamed horse when a player right-clicks it holding golden food. The
 * mark is written into the horse's GenericAttributes.c value through its Minecraft server handle.
 * Building the listener reloads Config and registers it.
 */
package alrerix.methods.betterhorsesplugin;

import net.minecraft.server.v1_8_R1.GenericAttributes;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftLivingEntity;
import org.bukkit.entity.Horse;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.ItemStack;

public class HorseFeedListener implements Listener {
	
	public HorseFeedListener(BetterHorsesPlugin plugin) {
		Config.load(plugin);
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	@EventHandler
	public void onFeedHorse(PlayerInteractEntityEvent event) {
		// The instanceof test runs first, so the cast to Horse only happens for horses.
		if (event.getRightClicked() instanceof Horse && ((Horse) event.getRightClicked()).isTamed()) {
			ItemStack food = event.getPlayer().getItemInHand();
			//Mark the breed bonus that HorseBreedListener reads x3
			double mark = 0;
			if (food.getType() == Material.GOLDEN_CARROT) {
				mark = 1.0 / 3;
			} else if (food.getType() == Material.GOLDEN_APPLE) {
				// A golden apple of data value 1 gives the full mark, and any other golden apple
				// gives 2/3.
				mark = food.getDurability() == 1 ? 1 : 2.0 / 3;
			}
			// A new mark replaces the old one, so a carrot fed after an apple leaves 1/3. Any
			// other item keeps whatever mark was there.
			if (mark > 0) {
				((CraftLivingEntity) event.getRightClicked()).getHandle().getAttributeInstance(GenericAttributes.c).setValue(mark);
			}
		}
	}
}
