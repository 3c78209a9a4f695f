// Stand-in for Minecraft's MobEffects, written from this project's callers.
package net.minecraft.world.effect;

import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;

public final class MobEffects {
	/**
	 * Effects built from null do nothing, while Minecraft's speed and slowness change the movement
	 * speed attribute.
	 */
	public static final MobEffect f_19596_ = reg("speed", null), f_19597_ = reg("slowness", null), f_19603_ = reg("jump_boost", null),
			f_19605_ = reg("regeneration", every(50, e -> e.m_5634_(1))), f_19606_ = reg("resistance", null), f_19607_ = reg("fire_resistance", null),
			f_19609_ = reg("invisibility", null), f_19614_ = reg("poison", every(25, e -> { if (e.m_21223_() > 1) e.m_6469_(e.m_269291_().m_269425_(), 1); })),
			f_19615_ = reg("wither", every(40, e -> e.m_6469_(e.m_269291_().of(DamageTypes.f_268493_), 1)));

	static MobEffect every(int interval, Consumer<LivingEntity> work) {
		return new MobEffect(MobEffectCategory.NEUTRAL, 0) {
			public void m_6742_(LivingEntity e, int a) { work.accept(e); }
			public boolean m_6584_(int d, int a) { return interval >> a <= 0 || d % (interval >> a) == 0; }
		};
	}

	static MobEffect reg(String id, MobEffect e) { return Registry.register(BuiltInRegistries.f_256974_, ResourceLocation.parse("minecraft:" + id), e == null ? new MobEffect(MobEffectCategory.NEUTRAL, 0) : e); }
}
