/*
 * Rewrites a foal's jump strength, health cap and GenericAttributes.d value when a horse spawns
 * from breeding. setHorseStats picks two nearby horses with a positive feedMark as parents, turns
 * each mark into a bonus level and clears it. For each stat it blends the parents by one random
 * ratio, adds the average of two random bonuses and clamps to the Config cap. A final rare roll
 * can set all three stats to their caps or beyond.
 */
package alrerix.methods.betterhorsesplugin;

import java.util.List;
import java.util.Random;

import net.minecraft.server.v1_8_R1.AttributeInstance;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Horse;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;

public class HorseBreedListener implements Listener {
	final double NATURAL_MAXJUMP = 1;
	final double NATURAL_MAXHEALTH = 30;
	final double NATURAL_MAXSPEED = 0.3375;
	
	/**
	 * Bonus levels for the current breeding, three times each parent's feedMark; overwritten on
	 * every call.
	 */
	private double breedBonusParent1;
	private double breedBonusParent2;
	
	public HorseBreedListener(BetterHorsesPlugin plugin) {
		Config.load(plugin);
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
		breedBonusParent1 = 0;
		breedBonusParent2 = 0;
	}
	 
	
	@EventHandler
    public void onBreed (CreatureSpawnEvent event){
		if (event.getEntityType() == EntityType.HORSE){
			Horse h = (Horse) event.getEntity();
			
			if(event.getSpawnReason() == CreatureSpawnEvent.SpawnReason.BREEDING){
	            setHorseStats(h);
	        }	
		}
	}
	
	public void setHorseStats(Horse horse) {
		// The search widens the x and z radius from 0 to 3, with a vertical radius of 4, and stops
		// once a second distinct marked horse is found. Any parent not found stays the foal
		// itself, so the foal's own mark and stats are used in its place.
		boolean found = false;
		boolean foundSecond = false;
		
		Horse p1 = horse;
        Horse p2 = horse;
		
		for (int i = 0; i < 4; i++){
	        List<Entity> entities = horse.getNearbyEntities(i, 4, i);
            for (Entity e : entities){
	            if (e.getType().equals(EntityType.HORSE) && !foundSecond){
	            	AttributeInstance feedMark = ((org.bukkit.craftbukkit.v1_8_R1.entity.CraftLivingEntity) e).getHandle().getAttributeInstance(net.minecraft.server.v1_8_R1.GenericAttributes.c);
	            	if (found){
	            		if (!e.equals(p1) && feedMark.getValue() > 0.0){
		            		foundSecond = true;
	            			p2 = (Horse)e;	
	            		}
	            	} else {
		            	if (feedMark.getValue() > 0){
		            		found = true;
		                	p1 = (Horse)e;
		            	}
	            	}
	            }
	        }
            if (foundSecond){
            	break;
            }
		}
        AttributeInstance p1feedMark = ((org.bukkit.craftbukkit.v1_8_R1.entity.CraftLivingEntity) p1).getHandle()
        		.getAttributeInstance(net.minecraft.server.v1_8_R1.GenericAttributes.c);
        AttributeInstance p2feedMark = ((org.bukkit.craftbukkit.v1_8_R1.entity.CraftLivingEntity) p2).getHandle()
        		.getAttributeInstance(net.minecraft.server.v1_8_R1.GenericAttributes.c);
        
        breedBonusParent1 = p1feedMark.getValue()*3;
        breedBonusParent2 = p2feedMark.getValue()*3;
        // Clearing the marks means these parents are skipped by later searches until marked again.
        p1feedMark.setValue(0);
        p2feedMark.setValue(0);
        
        double p1jump = p1.getJumpStrength();
		double p2jump = p2.getJumpStrength();
		double p1hp = p1.getMaxHealth();
		double p2hp = p2.getMaxHealth();
		AttributeInstance p1spd = ((org.bukkit.craftbukkit.v1_8_R1.entity.CraftLivingEntity) p1).getHandle().getAttributeInstance(net.minecraft.server.v1_8_R1.GenericAttributes.d);
		AttributeInstance p2spd = ((org.bukkit.craftbukkit.v1_8_R1.entity.CraftLivingEntity) p2).getHandle().getAttributeInstance(net.minecraft.server.v1_8_R1.GenericAttributes.d);
		
		Random r = new Random();
		// One ratio is shared by all three stats, so a foal leaning toward one parent leans that
		// way in each stat.
		double ratio = r.nextDouble();
		
		double min, max, bonus1, bonus2;
		
		min = NATURAL_MAXJUMP*Config.minBonus; //pull the minimum off the vanilla max
		max = NATURAL_MAXJUMP*Config.maxBonus; //pull the maximum off the vanilla max
		// Example: minBonus 0 and maxBonus 0.1 give a base bonus in [0, 0.1). A level above 1 adds
		// up to half of max, and a level above 2 also adds up to half the parent's own jump; the
		// two bonuses are then averaged.
		bonus1 = min + (max - min) * r.nextDouble();
		bonus2 = min + (max - min) * r.nextDouble();
		if (breedBonusParent1 > 1){
			bonus1 = bonus1 + max*r.nextDouble()/2;
			if (breedBonusParent1 > 2){
				bonus1 = bonus1 + p1jump*r.nextDouble()/2;
			}
		}
		if (breedBonusParent2 > 1){
			bonus2 = bonus2 + max*r.nextDouble()/2;
			if (breedBonusParent2 > 2){
				bonus2 = bonus2 + p2jump*r.nextDouble()/2;
			}
		}
		
		horse.setJumpStrength(ratio*p1jump + (1-ratio)*p2jump + (bonus1+bonus2)/2);
		// The cap inverts the 5.5 * strength^1.41798 form used for stomp damage, so a
		// Config.maxJump of 5.5 gives a cap of exactly 1.
		if (horse.getJumpStrength() > Math.pow((Config.maxJump/5.5),(1.0/1.41798))){
			horse.setJumpStrength(Math.pow((Config.maxJump/5.5),(1.0/1.41798)));
		} 
		
		min = NATURAL_MAXHEALTH*Config.minBonus; //pull the minimum off the vanilla max
		max = NATURAL_MAXHEALTH*Config.maxBonus; //pull the maximum off the vanilla max
		bonus1 = min + (max - min) * r.nextDouble();
		bonus2 = min + (max - min) * r.nextDouble();
		if (breedBonusParent1 > 1){
			bonus1 = bonus1 + max*r.nextDouble()/2;
			if (breedBonusParent1 > 2){
				bonus1 = bonus1 + p1hp*r.nextDouble()/2;
			}
		}
		if (breedBonusParent2 > 1){
			bonus2 = bonus2 + max*r.nextDouble()/2;
			if (breedBonusParent2 > 2){
				bonus2 = bonus2 + p2hp*r.nextDouble()/2;
			}
		}
		
		horse.setMaxHealth(ratio*p1hp + (1-ratio)*p2hp + (bonus1 + bonus2)/2);
		if (horse.getMaxHealth() > Config.maxHealth){
			horse.setMaxHealth(Config.maxHealth);
		}
		
		AttributeInstance speed = ((org.bukkit.craftbukkit.v1_8_R1.entity.CraftLivingEntity) horse).getHandle().getAttributeInstance(net.minecraft.server.v1_8_R1.GenericAttributes.d);
	
		min = NATURAL_MAXSPEED*Config.minBonus; //pull the minimum off the vanilla max
		max = NATURAL_MAXSPEED*Config.maxBonus; //pull the maximum off the vanilla max
		bonus1 = min + (max - min) * r.nextDouble();
		bonus2 = min + (max - min) * r.nextDouble();
		if (breedBonusParent1 > 1){
			bonus1 = bonus1 + max*r.nextDouble()/2;
			if (breedBonusParent1 > 2){
				bonus1 = bonus1 + p1spd.getValue()*r.nextDouble()/2;
			}
		}
		if (breedBonusParent2 > 1){
			bonus2 = bonus2 + max*r.nextDouble()/2;
			if (breedBonusParent2 > 2){
				bonus2 = bonus2 + p2spd.getValue()*r.nextDouble()/2;
			}
		}
		speed.setValue(ratio*p1spd.getValue() + (1-ratio)*p2spd.getValue() + (bonus1+bonus2)/2);
		if (speed.getValue() > (Config.maxSpeed/43)){
			speed.setValue((Config.maxSpeed/43));
		}
		
		if (Config.rareChanceStat > 0 ){ 
			int nextChance = Config.rareChanceStat;
			// Levels equal 3 only when both feedMark values were exactly 1, which divides the odds
			// by 25 with integer division, e.g. 500 becomes 20.
			if (breedBonusParent1 == 3 && breedBonusParent2 == 3){
				nextChance = nextChance / 25;
			}
			if (r.nextInt(nextChance) == 0){
				horse.setJumpStrength(Math.pow((Config.maxJump/5.5),(1.0/1.41798)));
				horse.setMaxHealth(Config.maxHealth);
				speed.setValue((Config.maxSpeed/43));
				// Each of the three boosts is rolled separately at one in three, on top of the
				// caps just set.
				if (r.nextInt(3) == 0){
					speed.setValue((Config.maxSpeed/43)*2);
				}
				if (r.nextInt(3) == 0){
					horse.setMaxHealth(Config.maxHealth*5);
				}
				if (r.nextInt(3) == 0){
					horse.setJumpStrength(Math.pow((Config.maxJump/5.5),(1.0/1.41798))*1.5);
				}
			}
		}
	}
}
