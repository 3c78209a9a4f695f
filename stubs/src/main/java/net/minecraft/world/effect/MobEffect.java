// Stand-in for Minecraft's MobEffect, written from this project's callers.
package net.minecraft.world.effect;

import java.util.*;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

public class MobEffect {
	protected MobEffect(MobEffectCategory category, int color) {}

	/**
	 * Empty and false here, where Minecraft's base class itself handles regeneration, poison,
	 * wither and others.
	 */
	public void m_6742_(LivingEntity entity, int amplifier) {}
	public boolean m_6584_(int duration, int amplifier) { return false; }
	public List<ItemStack> getCurativeItems() { return new ArrayList<>(List.of(new ItemStack(Items.f_42455_))); }
}
