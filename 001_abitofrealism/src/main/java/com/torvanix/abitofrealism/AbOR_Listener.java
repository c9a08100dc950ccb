/*
 * Reacts to two player events: fall damage adds Slowness scaled by the damage, and right-clicking
 * while holding sugar uses one sugar, puffs smoke at the eyes and grants or strengthens Speed. The
 * two handlers share no state.
 */
package com.torvanix.abitofrealism;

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

	/**
	 * Set once by the constructor; neither handler reads it.
	 */
	private final AbOR_Main plugin;

	public AbOR_Listener(AbOR_Main instance) {
		plugin = instance;
	}

	// Make PlayerFalling Player Slow
	@EventHandler(priority = EventPriority.NORMAL)
	public void PlayerFall(EntityDamageEvent event) {
		if (event.getEntity() instanceof Player) {
			Player player = (Player) event.getEntity();
			if (event.getCause() == EntityDamageEvent.DamageCause.FALL) {
				// Below 12 damage, duration and level grow with the damage: 6 damage gives 20 +
				// 6*20 = 140 ticks at amplifier max(6/2 - 1, 0) = 2.
				if (event.getDamage() < 12) {
					player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW,(20 + event.getDamage() * 20), Math.max(event.getDamage() / 2 - 1, 0)));
				} else {
					// At 12 or more, the amplifier stays at 5 and the duration grows faster: 12
					// damage gives 500 ticks.
					player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW,(20 + event.getDamage() * 40), 5));
				}
			}
		}
	}

	// Make PlayerRightClicking in hand SUGAR Player Accelerate
	@EventHandler(priority = EventPriority.NORMAL)
	public void PlayerSugar(PlayerInteractEvent event) {
		final Action action = event.getAction();
		if (action == Action.RIGHT_CLICK_BLOCK || action == Action.RIGHT_CLICK_AIR) {
			Player player = event.getPlayer();
			ItemStack item = player.getItemInHand();
			if (item.getType() == Material.SUGAR) {
				final int amount = item.getAmount();
				// A stack of one becomes null, which empties the hand.
				if (amount > 1) {
					item.setAmount(amount - 1);
				} else {
					item = null;
				}
				player.setItemInHand(item);

				player.playEffect(player.getEyeLocation(), Effect.SMOKE,BlockFace.UP);
				
				// A first use gives 100 ticks at amplifier 0; sugar used while Speed runs removes
				// it and applies 150 ticks at amplifier 1.
				if (!player.hasPotionEffect(PotionEffectType.SPEED)) {
					player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 100, 0));
				} else {
					player.removePotionEffect(PotionEffectType.SPEED);
					player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 150, 1));
				}
			}
		}

	}

}
