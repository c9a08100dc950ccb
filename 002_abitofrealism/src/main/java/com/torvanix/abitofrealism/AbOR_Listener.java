/*
 * Applies realism effects to players through two Bukkit event handlers. Fall damage gives slowness
 * that grows with the damage taken. Right-clicking with sugar uses one sugar and grants speed. The
 * name-keyed map counts sugars eaten in a row, so each sugar taken while speed is active gives a
 * longer, stronger effect, and the count restarts at 1 once speed has lapsed.
 */
package com.torvanix.abitofrealism;

import java.util.HashMap;

import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class AbOR_Listener implements Listener {
	
	private final AbOR_Main plugin;

	public AbOR_Listener(final AbOR_Main instance) {
		this.plugin = instance;
	}
	
	/**
	 * Maps player name to sugars eaten in the current chain; entries are never removed, only reset
	 * to 1.
	 */
	private final HashMap<String, Integer> sugareaten = new HashMap<String, Integer>();
	
	// Fall damage slowness
	
	@EventHandler(priority = EventPriority.NORMAL)
	public void PlayerDamage(final EntityDamageEvent event) {
		if (event.getEntity() instanceof Player) {
			final Player player = (Player) event.getEntity();
			if (event.getCause() == EntityDamageEvent.DamageCause.FALL) {
				// Under 12 damage, e.g. 6: 140 ticks at amplifier max(6/2-1, 0) = 2; from 12 up,
				// amplifier 5 and 40 ticks per point, e.g. 12 gives 500 ticks.
				if (event.getDamage() < 12) {
					player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, (20 + event.getDamage() * 20), Math.max((event.getDamage() / 2) - 1, 0)));
				} else {
					player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, (20 + event.getDamage() * 40), 5));
				}
			}		
		}
	}
	
	// Sugar speed effect
	
	@EventHandler(priority = EventPriority.NORMAL)
	public void PlayerSugar(final PlayerInteractEvent event) {
		final Action action = event.getAction();
		if (action == Action.RIGHT_CLICK_BLOCK || action == Action.RIGHT_CLICK_AIR) {
			final Player player = event.getPlayer();
			ItemStack item = player.getItemInHand();
			if (item.getType() == Material.SUGAR) {
				// A chain continues only if this name has a count and speed is still active.
				if (!sugareaten.isEmpty() && sugareaten.get(player.getName()) != null) {
					if (player.hasPotionEffect(PotionEffectType.SPEED)) {
						// Runs before the increment, so sugareffect2 reads the previous count.
						sugareffect2(player, item);
						sugareaten.put(player.getName(), sugareaten.get(player.getName()) + 1);
					} else {
						sugareffect(player, item);
						sugareaten.put(player.getName(), 1);
					}					
				} else {
					sugareffect(player, item);
					sugareaten.put(player.getName(), 1);
				}
			}
		}
	}
	
	private void sugareffect(final Player player, ItemStack heldItem) {
		// Take a sugar
		int heldItemAmount = heldItem.getAmount();
		if (heldItemAmount > 1) {
			heldItem.setAmount(heldItemAmount - 1);
        } else {
        	// Using the last sugar empties the hand.
        	heldItem = null;
        }
		player.setItemInHand(heldItem);
		
		// Give player an effect
		player.playEffect(player.getEyeLocation(), Effect.SMOKE, BlockFace.UP);
		player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 100, 0));
	}
	
	private void sugareffect2(final Player player, ItemStack heldItem) {
		// Take a sugar
		int heldItemAmount = heldItem.getAmount();
		if (heldItemAmount > 1) {
			heldItem.setAmount(heldItemAmount - 1);
        } else {
        	heldItem = null;
        }
		player.setItemInHand(heldItem);
		
		// Give player an effect
		player.playEffect(player.getEyeLocation(), Effect.SMOKE, BlockFace.UP);
		player.removePotionEffect(PotionEffectType.SPEED);
		// Count 3 gives 280 ticks at amplifier 1; above 10 the amplifier stays 5 while the
		// duration keeps growing.
		if (sugareaten.get(player.getName()) > 10) {
			player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, (100 + sugareaten.get(player.getName()) * 60), 5));
		} else {
			player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, (100 + sugareaten.get(player.getName()) * 60), sugareaten.get(player.getName()) / 2));
		}
	}

}
