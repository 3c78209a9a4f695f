// Stand-in for Minecraft's TamableAnimal, written from this project's callers.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.nbt.*;
import net.minecraft.world.entity.animal.*;
import net.minecraft.world.level.*;

public abstract class TamableAnimal extends Animal {
	boolean tame, sitting;
	UUID owner;

	protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) { super(type, level); }

	public boolean m_21824_() { return tame; }
	public void m_7105_(boolean v) { tame = v; }
	public UUID m_21805_() { return owner; }
	public void m_21816_(UUID id) { owner = id; }
	public LivingEntity m_269323_() { return owner == null ? null : m_9236_().m_46003_(owner); }
	public boolean m_21827_() { return sitting; }
	/**
	 * Untamed or ownerless gives false; Minecraft's TamableAnimal falls back to the team check
	 * instead.
	 */
	public boolean m_7307_(Entity o) { LivingEntity m = tame ? m_269323_() : null; return m != null && (o == m || m.m_7307_(o)); }

	public void m_7380_(CompoundTag t) { super.m_7380_(t); if (owner != null) t.m_128362_("Owner", owner); t.m_128379_("Tame", tame); t.m_128379_("Sitting", sitting); }
	public void m_7378_(CompoundTag t) { super.m_7378_(t); owner = t.m_128403_("Owner") ? t.m_128342_("Owner") : null; tame = t.m_128471_("Tame"); sitting = t.m_128471_("Sitting"); }
}
