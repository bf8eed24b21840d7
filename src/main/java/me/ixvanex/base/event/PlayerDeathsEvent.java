/*
 * Replaces a player's death message with a configured text chosen by the cause of the last damage
 * taken. {PLAYER} is filled with the victim's name, and for melee, projectile and thorns deaths
 * {KILLER} is filled with the attacker. onPlayerDeath picks the Message constant in a switch,
 * getOwner resolves who fired a projectile, and the filled template is set on the event.
 */
package me.ixvanex.base.event;

import me.ixvanex.base.message.Message;
import me.ixvanex.base.message.Replaceable;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;

public class PlayerDeathsEvent implements Listener {
	
	public void onEntityDeath(EntityDamageByEntityEvent e) {
	}

	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent e) {
		
		// The victim placeholder is added before the cause is known, so whichever message is
		// chosen can use it.
		Replaceable rpl = new Replaceable("{PLAYER}", e.getEntity().getName() );		
		Message msg = null;
		
		// Without a recorded last damage cause the vanilla death message is kept.
		if(e.getEntity().getLastDamageCause() == null) return;
		
		switch(e.getEntity().getLastDamageCause().getCause()) {
		case ENTITY_ATTACK:
			msg = Message.PLAYER_DEATH_MONSTER;
			
			// Only damage events caused by another entity carry a damager; any other ENTITY_ATTACK
			// record leaves {KILLER} as literal text in the message.
			if(e.getEntity().getLastDamageCause() instanceof EntityDamageByEntityEvent) {
				EntityDamageByEntityEvent edbee = (EntityDamageByEntityEvent)e.getEntity().getLastDamageCause();
				// For melee the damager is the attacker itself, so its name is used directly.
				rpl.add("{KILLER}", edbee.getDamager().getName());
			}
			break;
		case PROJECTILE:
			msg = Message.PLAYER_DEATH_PROJECTILE;
			
			if(e.getEntity().getLastDamageCause() instanceof EntityDamageByEntityEvent) {
				EntityDamageByEntityEvent edbee = (EntityDamageByEntityEvent)e.getEntity().getLastDamageCause();
				// For projectiles the damager is the projectile, not the shooter, so the shooter
				// is looked up through getOwner instead.
				LivingEntity ProjectileKiller = getOwner((Projectile)edbee.getDamager());
				if(ProjectileKiller != null) { //If Projectile can be shot by Entity
					rpl.add("{KILLER}", ProjectileKiller.getName());
				}else { //Otherwise use a generic killer name
					rpl.add("{KILLER}", "something else");
				}
			}
			break;
		case SUICIDE:
			msg = Message.PLAYER_DEATH_SUICIDE;
			break;
		case FALL:
			msg = Message.PLAYER_DEATH_FALL;
			break;
		case FIRE:
			msg = Message.PLAYER_DEATH_FIRE;
			break;
		case LAVA:
			msg = Message.PLAYER_DEATH_LAVA;
			break;
		case VOID:
			msg = Message.PLAYER_DEATH_VOID;
			break;
		case MAGIC:
			msg = Message.PLAYER_DEATH_MAGIC;
			break;
		case POISON:
			msg = Message.PLAYER_DEATH_POISON;
			break;
		case THORNS:
			msg = Message.PLAYER_DEATH_THORNS;
			// getKiller only returns a player; when no player killed the victim it returns null and a
			// generic killer name is used.
			Player killer = e.getEntity().getKiller();
			// The display name is used here, unlike the plain names in the other cases, so
			// nicknames show for thorns kills.
			if(killer instanceof Player) {
				rpl.add("{KILLER}", killer.getDisplayName());
			}else {
				rpl.add("{KILLER}", "something else");
			}
			break;
		case WITHER:
			msg = Message.PLAYER_DEATH_WITHER;
			break;
		case CONTACT:
			msg = Message.PLAYER_DEATH_CONTACT;
			break;
		case DROWNING:
			msg = Message.PLAYER_DEATH_DROWNING;
			break;
		case LIGHTNING:
			msg = Message.PLAYER_DEATH_LIGHTNING;
			break;
		case STARVATION:
			msg = Message.PLAYER_DEATH_STARVATION;
			break;
		case SUFFOCATION:
			msg = Message.PLAYER_DEATH_SUFFOCATION;
			break;
		case DRAGON_BREATH:
			msg = Message.PLAYER_DEATH_DRAGON_BREATH;
			break;
		case FALLING_BLOCK:
			msg = Message.PLAYER_DEATH_FALLING_BLOCK;
			break;
		case FLY_INTO_WALL:
			msg = Message.PLAYER_DEATH_FLY_INTO_WALL;
			break;
		case BLOCK_EXPLOSION:
			msg = Message.PLAYER_DEATH_BLOCK_EXPLOSION;
			break;
		case ENTITY_EXPLOSION:
			msg = Message.PLAYER_DEATH_ENTITY_EXPLOSION;
			break;
		case HOT_FLOOR:
			msg = Message.PLAYER_DEATH_HOT_FLOOR;
			break;
		default:
			break;
		}
		
		// msg stays null for causes with no case, such as CUSTOM, and the server's own death
		// message is then kept.
		if(msg != null ) {
			e.setDeathMessage(msg.getString(rpl));
		}
	}

	/**
	 * Returns the living entity that fired a listed projectile type, or null for any other type; a
	 * shooter that is not a living entity, such as a dispenser block, makes the cast fail and null
	 * is returned.
	 */
	private LivingEntity getOwner(Projectile projectile) {
		switch (projectile.getType()) {
		case ARROW:
		case SNOWBALL:
		case DRAGON_FIREBALL:
		case FIREBALL:
		case SHULKER_BULLET:
		case SMALL_FIREBALL:
		case LINGERING_POTION:
		case SPECTRAL_ARROW:
		case TIPPED_ARROW:
		case SPLASH_POTION:
		case WITHER_SKULL:
		case LLAMA_SPIT:
			try {
				return (LivingEntity) projectile.getShooter();
			} catch (ClassCastException e) {
				return null;
			}
		default:
			return null;
		}
	}
}
