/* Stand-in for the Bukkit server API: holds only what this plug-in calls. */
package org.bukkit.entity;

import org.bukkit.projectiles.ProjectileSource;

/**
 * A class here, though Bukkit's Projectile is an interface.
 */
public class Projectile extends Entity {

	private final EntityType type;
	private final ProjectileSource shooter;

	public Projectile(EntityType type, ProjectileSource shooter) {
		super(type.name().toLowerCase());
		this.type = type;
		this.shooter = shooter;
	}

	public EntityType getType() {
		return type;
	}

	public ProjectileSource getShooter() {
		return shooter;
	}
}
