// Stand-in for Minecraft's MobEffectInstance, written from this project's callers.
package net.minecraft.world.effect;

import java.util.*;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

public class MobEffectInstance {
	final MobEffect effect;
	int duration; // -1: never runs out
	final int amplifier;
	final boolean ambient, visible, showIcon;
	List<ItemStack> curative;

	public MobEffectInstance(MobEffect e, int duration, int amplifier) { this(e, duration, amplifier, false, true); }
	public MobEffectInstance(MobEffect e, int duration, int amplifier, boolean ambient, boolean visible) { this(e, duration, amplifier, ambient, visible, visible); }
	public MobEffectInstance(MobEffect e, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
		effect = e; this.duration = duration; this.amplifier = amplifier; this.ambient = ambient; this.visible = visible; this.showIcon = showIcon;
	}

	public MobEffect m_19544_() { return effect; }
	public int m_19557_() { return duration; }
	public int m_19564_() { return amplifier; }
	public boolean m_19571_() { return ambient; }
	public boolean m_19572_() { return visible; }
	public boolean m_19575_() { return showIcon; }
	public boolean m_267577_() { return duration == -1; }
	public List<ItemStack> getCurativeItems() { return curative == null ? curative = effect.getCurativeItems() : curative; }
	public void setCurativeItems(List<ItemStack> items) { curative = items; }

	/**
	 * Follows Minecraft's tick but keeps no hidden weaker effect to fall back to when the duration
	 * reaches zero.
	 */
	public boolean standInTick(LivingEntity e) {
		if (duration == 0) return false;
		if (effect.m_6584_(m_267577_() ? e.f_19797_ : duration, amplifier)) effect.m_6742_(e, amplifier);
		if (!m_267577_()) duration--;
		return duration != 0;
	}
}
