// Stand-in for the Minecraft server: a horse's saddle and armour slots, and a donkey's or mule's chest.
package org.bukkit.inventory;

import org.bukkit.entity.Horse;

public class HorseInventory {
	private final Horse horse;
	private ItemStack armor;

	public HorseInventory(Horse horse) {
		this.horse = horse;
	}

	public ItemStack getArmor() {
		return armor;
	}

	public void setArmor(ItemStack armor) {
		this.armor = armor;
	}

	public int getSize() {
		return horse.isCarryingChest() ? 17 : 2;
	}
}
