// Stand-in for the Minecraft server: a player, keeping the messages it is sent.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftLivingEntity;
import org.bukkit.inventory.ItemStack;

public class Player extends CraftLivingEntity implements AnimalTamer {
	private final String name;
	private ItemStack itemInHand = new ItemStack(Material.AIR);
	private final List<String> messages = new ArrayList<String>();

	public Player(String name, Location location) {
		super(EntityType.PLAYER, location);
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		messages.add(message);
	}

	public List<String> getMessages() {
		return messages;
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public void setItemInHand(ItemStack item) {
		itemInHand = item;
	}
}
