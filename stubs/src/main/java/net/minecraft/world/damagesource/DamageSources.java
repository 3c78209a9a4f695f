// Stand-in for Minecraft's DamageSources, written from this project's callers.
package net.minecraft.world.damagesource;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;

public class DamageSources {
	public DamageSources(RegistryAccess access) {}

	public DamageSource source(ResourceKey<DamageType> key, Entity direct, Entity causing) { return new DamageSource(key, direct, causing); }
	public DamageSource of(ResourceKey<DamageType> key) { return source(key, null, null); }
	public DamageSource m_269341_() { return of(DamageTypes.f_268724_); }
	public DamageSource m_269425_() { return of(DamageTypes.f_268515_); }
	public DamageSource m_269104_(Entity direct, Entity causing) { return source(DamageTypes.f_268530_, direct, causing); }
	/**
	 * Always the explosion type, whereas Minecraft picks player_explosion when a causing entity is
	 * given.
	 */
	public DamageSource m_269036_(Entity direct, Entity causing) { return source(DamageTypes.EXPLOSION, direct, causing); }
	public DamageSource m_269333_(LivingEntity attacker) { return source(DamageTypes.MOB_ATTACK, attacker, attacker); }
}
