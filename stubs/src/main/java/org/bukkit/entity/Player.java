// Stand-in for the Bukkit API; keeps a player's hand and effects.
package org.bukkit.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player extends Entity {

	private final String name;
	private ItemStack hand = new ItemStack(Material.AIR, 0);
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();

	public Player(String name) {
		this.name = name;
	}

	public String getName() { return name; }

	public ItemStack getItemInHand() { return hand; }

	public void setItemInHand(ItemStack item) {
		hand = item == null ? new ItemStack(Material.AIR, 0) : item;
	}

	public Location getEyeLocation() { return new Location(); }

	// Prints what a server would draw as particles.
	public <T> void playEffect(Location location, Effect effect, T data) {
		System.out.println(effect + " " + data);
	}

	public boolean hasPotionEffect(PotionEffectType type) { return effects.containsKey(type); }

	// A running effect of the same type stays; the new one is not added.
	public void addPotionEffect(PotionEffect effect) { effects.putIfAbsent(effect.getType(), effect); }

	public void removePotionEffect(PotionEffectType type) { effects.remove(type); }

	public void tick(int ticks) {
		effects.replaceAll((type, effect) -> new PotionEffect(type, effect.getDuration() - ticks, effect.getAmplifier()));
		effects.values().removeIf(effect -> effect.getDuration() <= 0);
	}

	@Override
	public String toString() { return name + " holds " + hand + ", effects " + effects.values(); }

}
