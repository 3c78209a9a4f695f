// Stand-in for Minecraft's Mob, written from this project's callers.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.nbt.*;
import net.minecraft.sounds.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.control.*;
import net.minecraft.world.entity.ai.goal.*;
import net.minecraft.world.entity.ai.navigation.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

/**
 * Deals only the attack-damage attribute; Minecraft's Mob also adds enchantment damage, knockback
 * and fire aspect.
 */
public abstract class Mob extends LivingEntity {
	public final GoalSelector f_21345_ = new GoalSelector(), f_21346_ = new GoalSelector();
	final PathNavigation nav = new PathNavigation(this);
	final LookControl look = new LookControl(this);
	LivingEntity target;
	UUID leash;
	boolean persistent;

	protected Mob(EntityType<? extends Mob> type, Level level) { super(type, level); if (level != null && !level.f_46443_) m_8099_(); }

	protected void m_8099_() {}
	public static AttributeSupplier.Builder m_21552_() { return m_21183_().m_22268_(Attributes.f_22277_, 16); }

	public LivingEntity m_5448_() { return target; }
	public void m_6710_(LivingEntity t) { target = t; }
	public PathNavigation m_21573_() { return nav; }
	public LookControl m_21563_() { return look; }
	public int m_8132_() { return 40; }
	public void m_21530_() { persistent = true; }
	public boolean m_21523_() { return leash != null; }
	public void m_21455_(boolean broadcast, boolean dropLead) { leash = null; } // the lead item is not dropped
	public InteractionResult m_6071_(Player p, InteractionHand h) { return InteractionResult.PASS; }
	protected SoundEvent m_7515_() { return null; }
	public LivingEntity m_6688_() { return m_20197_().isEmpty() || !(m_20197_().get(0) instanceof Mob m) ? null : m; }

	public boolean m_7327_(Entity t) {
		// Deals only the attack-damage attribute; Minecraft's Mob also adds enchantment damage,
		// knockback and fire aspect.
		boolean hurt = t.m_6469_(m_269291_().m_269333_(this), (float) m_21133_(Attributes.f_22281_));
		if (hurt) m_21335_(t);
		return hurt;
	}

	public void m_8107_() {
		// Goals and navigation tick in aiStep here; Minecraft ticks them in the server AI step,
		// with move, look and jump controls.
		if (!level.f_46443_) { f_21346_.m_25373_(); f_21345_.m_25373_(); nav.m_7638_(); }
		super.m_8107_();
	}

	public void m_7380_(CompoundTag t) {
		super.m_7380_(t);
		t.m_128379_("PersistenceRequired", persistent);
		if (leash != null) { CompoundTag l = new CompoundTag(); l.m_128362_("UUID", leash); t.m_128365_("Leash", l); }
	}

	public void m_7378_(CompoundTag t) {
		super.m_7378_(t);
		persistent = t.m_128471_("PersistenceRequired");
		leash = t.m_128469_("Leash").m_128403_("UUID") ? t.m_128469_("Leash").m_128342_("UUID") : null;
	}
}
