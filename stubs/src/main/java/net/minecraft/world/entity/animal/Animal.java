// Stand-in for Minecraft's Animal, written from this project's callers.
package net.minecraft.world.entity.animal;

import net.minecraft.nbt.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.goal.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public abstract class Animal extends PathfinderMob {
	int love;

	protected Animal(EntityType<? extends Animal> type, Level level) { super(type, level); }

	/**
	 * Minecraft's Animal registers no goals itself; its subclasses do.
	 */
	protected void m_8099_() {
		f_21345_.m_25352_(0, new FloatGoal(this));
		f_21345_.m_25352_(2, new BreedGoal(this, 1));
		f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1));
		f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6));
	}

	public boolean m_6898_(ItemStack s) { return s.getFoodProperties(this) != null; } // stand-in rule: anything edible
	public boolean m_27593_() { return love > 0; }
	public boolean m_7848_(Animal o) { return o != this && o.getClass() == getClass() && m_27593_() && o.m_27593_(); }

	public InteractionResult m_6071_(Player p, InteractionHand h) {
		ItemStack s = p.m_21120_(h);
		if (!m_6898_(s) || m_27593_()) return super.m_6071_(p, h);
		if (!m_9236_().f_46443_) { if (!p.m_150110_().f_35937_) s.m_41774_(1); love = 600; }
		return InteractionResult.m_19078_(m_9236_().f_46443_);
	}

	/**
	 * Spawns a fresh entity of this type, with none of Minecraft's baby age, breeding cooldown or
	 * experience.
	 */
	public void m_27563_(ServerLevel l, Animal partner) {
		love = partner.love = 0;
		Entity child = m_6095_().m_20615_(l);
		if (child != null) { child.m_7678_(m_20185_(), m_20186_(), m_20189_(), 0, 0); l.m_7967_(child); }
	}

	public void m_8107_() { if (love > 0) love--; super.m_8107_(); }
	public void m_7380_(CompoundTag t) { super.m_7380_(t); t.m_128405_("InLove", love); }
	public void m_7378_(CompoundTag t) { super.m_7378_(t); love = t.m_128451_("InLove"); }
}
