/* Stand-in for the Bukkit server API: holds only what this plug-in calls. */
package org.bukkit.entity;

public enum EntityType {

	ARROW, SNOWBALL, DRAGON_FIREBALL, FIREBALL, SHULKER_BULLET, SMALL_FIREBALL, LINGERING_POTION,
	SPECTRAL_ARROW, TIPPED_ARROW, SPLASH_POTION, WITHER_SKULL, LLAMA_SPIT, EGG
}
