/* Stand-in for the Bukkit server API: holds only what this plug-in calls. */
package org.bukkit.entity;

import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.projectiles.ProjectileSource;

public class LivingEntity extends Entity implements ProjectileSource {

	private EntityDamageEvent lastDamageCause;
	private Player killer;

	public LivingEntity(String name) {
		super(name);
	}

	public EntityDamageEvent getLastDamageCause() {
		return lastDamageCause;
	}

	public void setLastDamageCause(EntityDamageEvent lastDamageCause) {
		this.lastDamageCause = lastDamageCause;
	}

	/**
	 * Only what setKiller stored, whereas a Bukkit server tracks it.
	 */
	public Player getKiller() {
		return killer;
	}

	public void setKiller(Player killer) {
		this.killer = killer;
	}
}
