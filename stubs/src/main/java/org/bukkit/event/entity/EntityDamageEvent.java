// Stand-in for the Bukkit API.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageEvent {

	public enum DamageCause { FALL, LAVA }

	private final Entity entity;
	private final DamageCause cause;
	private final int damage;

	public EntityDamageEvent(Entity entity, DamageCause cause, int damage) {
		this.entity = entity;
		this.cause = cause;
		this.damage = damage;
	}

	public Entity getEntity() { return entity; }

	public DamageCause getCause() { return cause; }

	/**
	 * Returns an int here, whereas Bukkit's getDamage returns a double.
	 */
	public int getDamage() { return damage; }

}
