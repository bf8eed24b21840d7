/* Stand-in for the Bukkit server API: holds only what this plug-in calls. */
package org.bukkit.event.entity;

import org.bukkit.event.Event;

public class EntityDamageEvent extends Event {

	public enum DamageCause {
		ENTITY_ATTACK, PROJECTILE, SUICIDE, FALL, FIRE, LAVA, VOID, MAGIC, POISON, THORNS, WITHER, CONTACT,
		DROWNING, LIGHTNING, STARVATION, SUFFOCATION, DRAGON_BREATH, FALLING_BLOCK, FLY_INTO_WALL,
		BLOCK_EXPLOSION, ENTITY_EXPLOSION, HOT_FLOOR, MELTING
	}

	private final DamageCause cause;

	public EntityDamageEvent(DamageCause cause) {
		this.cause = cause;
	}

	public DamageCause getCause() {
		return cause;
	}
}
