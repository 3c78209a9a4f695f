// Stand-in for Minecraft's LivingEntity, written from this project's callers.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.sounds.*;
import net.minecraft.tags.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.living.*;

public abstract class LivingEntity extends Entity {
	Map<Attribute, AttributeInstance> attributes = new HashMap<>();
	Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
	float health;
	int hurtTime, deathTime, hurtByAt, hurtAt, useLeft;
	boolean dead;
	LivingEntity hurtBy, hurt;
	ItemStack main = ItemStack.f_41583_, off = ItemStack.f_41583_, using = ItemStack.f_41583_;
	InteractionHand useHand;
	public InteractionHand f_20912_; // the hand last swung
	public float f_20900_, f_20901_, f_20902_; // movement input: sideways, up, forward

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		DefaultAttributes.m_22297_(type).values().forEach((a, v) -> attributes.put(a, new AttributeInstance(a, v)));
		health = m_21233_();
	}

	public static AttributeSupplier.Builder m_21183_() { return new AttributeSupplier.Builder().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22279_); }

	protected void m_8097_() {}
	public float m_21223_() { return health; }
	public void m_21153_(float v) { health = Math.max(0, Math.min(v, m_21233_())); }
	public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
	public void m_5634_(float a) { if (health > 0) m_21153_(health + a); }
	public boolean m_6084_() { return !m_213877_() && health > 0; }
	public AttributeInstance m_21051_(Attribute a) { return attributes.get(a); }
	public double m_21133_(Attribute a) { AttributeInstance i = attributes.get(a); return i == null ? a.m_22082_() : i.m_22135_(); }
	public MobType m_6336_() { return MobType.f_21640_; }

	public Collection<MobEffectInstance> m_21220_() { return effects.values(); }
	public MobEffectInstance m_21124_(MobEffect e) { return effects.get(e); }
	/**
	 * Replaces or refuses; Minecraft merges the two, keeping the weaker or shorter one hidden
	 * underneath, and posts Forge effect events.
	 */
	public boolean m_7292_(MobEffectInstance e) {
		MobEffectInstance o = effects.get(e.m_19544_());
		if (o != null && (e.m_19564_() < o.m_19564_() || e.m_19564_() == o.m_19564_() && (o.m_267577_() || !e.m_267577_() && e.m_19557_() <= o.m_19557_()))) return false;
		effects.put(e.m_19544_(), e);
		return true;
	}
	public boolean m_21195_(MobEffect e) { return effects.remove(e) != null; }

	public LivingEntity m_21188_() { return hurtBy; }
	public int m_21213_() { return hurtByAt; }
	public LivingEntity m_21214_() { return hurt; }
	public int m_21215_() { return hurtAt; }
	public void m_21335_(Entity t) { hurt = t instanceof LivingEntity l ? l : null; hurtAt = f_19797_; }

	public boolean m_6469_(DamageSource s, float amount) {
		if (m_6673_(s) || m_9236_().f_46443_ || health <= 0 || s.m_269533_(DamageTypeTags.f_268415_) && effects.containsKey(MobEffects.f_19607_)) return false;
		if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, s, amount))) return false;
		// A hit during the cooldown is refused outright; Minecraft still applies a stronger hit's
		// excess over the last damage.
		if (hurtTime > 10) return false;
		hurtTime = 20;
		actuallyHurt(s, amount);
		if (s.m_7639_() instanceof LivingEntity a) { hurtBy = a; hurtByAt = f_19797_; a.m_21335_(this); }
		if (health <= 0) m_6667_(s);
		return true;
	}

	/**
	 * Only resistance reduces damage here; Minecraft also applies armor, protection enchantments
	 * and absorption.
	 */
	void actuallyHurt(DamageSource s, float amount) {
		LivingHurtEvent e = new LivingHurtEvent(this, s, amount);
		if (MinecraftForge.EVENT_BUS.post(e) || e.getAmount() <= 0) return;
		MobEffectInstance r = effects.get(MobEffects.f_19606_);
		LivingDamageEvent d = new LivingDamageEvent(this, s, e.getAmount() * (r == null ? 1 : Math.max(0, 1 - 0.2F * (r.m_19564_() + 1))));
		if (!MinecraftForge.EVENT_BUS.post(d) && d.getAmount() > 0) m_21153_(health - d.getAmount());
	}

	/**
	 * Only flags death; Minecraft also drops loot and experience.
	 */
	public void m_6667_(DamageSource s) { if (!dead && !MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, s))) dead = true; }

	protected SoundEvent m_7975_(DamageSource s) { return null; }
	protected SoundEvent m_5592_() { return null; }

	public ItemStack m_21120_(InteractionHand h) { return h == InteractionHand.MAIN_HAND ? main : off; }
	public void m_21008_(InteractionHand h, ItemStack s) { if (h == InteractionHand.MAIN_HAND) main = s; else off = s; }
	public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }
	public ItemStack m_21211_() { return using; }
	public boolean m_6117_() { return !using.m_41619_(); }
	public void m_6672_(InteractionHand h) {
		ItemStack s = m_21120_(h);
		if (s.m_41619_() || m_6117_()) return;
		using = s;
		useHand = h;
		useLeft = s.m_41779_();
	}
	public void m_5810_() {
		if (m_6117_()) using.m_41674_(m_9236_(), this, useLeft);
		using = ItemStack.f_41583_;
	}
	public void m_6674_(InteractionHand h) { f_20912_ = h; }

	public boolean m_142582_(Entity o) {
		return o.m_9236_() == m_9236_() && o.m_146892_().m_82557_(m_146892_()) <= 16384 && m_9236_().m_45547_(new ClipContext(m_146892_(), o.m_146892_(), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this)).m_6662_() == HitResult.Type.MISS;
	}

	/**
	 * broadcast is ignored; Minecraft sends the teleport particle event when it is true.
	 */
	public boolean m_20984_(double x, double y, double z, boolean broadcast) {
		Level l = m_9236_();
		BlockPos p = BlockPos.m_274561_(x, y, z);
		if (!l.m_46805_(p)) return false;
		while (p.m_123342_() > l.m_141937_() && !l.m_8055_(p.m_7495_()).m_60783_(l, p.m_7495_(), Direction.UP)) p = p.m_7495_();
		AABB moved = m_20191_().m_82383_(new Vec3(x, p.m_123342_(), z).m_82546_(m_20182_()));
		if (p.m_123342_() <= l.m_141937_() || !l.m_45756_(this, moved) || l.m_46855_(moved)) return false;
		m_6021_(x, p.m_123342_(), z);
		return true;
	}

	public void m_8119_() {
		if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) return;
		super.m_8119_();
		if (m_6117_()) {
			using.m_41731_(m_9236_(), this, useLeft);
			if (--useLeft == 0 && !m_9236_().f_46443_) {
				ItemStack u = using;
				using = ItemStack.f_41583_;
				m_21008_(useHand, u.m_41671_(m_9236_(), this));
			}
		}
		m_8107_();
		if (dead && ++deathTime >= 20) m_142687_(RemovalReason.KILLED);
	}

	public void m_6075_() {
		super.m_6075_();
		if (hurtTime > 0) hurtTime--;
		if (hurtBy != null && (!hurtBy.m_6084_() || f_19797_ - hurtByAt > 100)) { hurtBy = null; hurtByAt = f_19797_; }
		if (m_9236_().f_46443_ || !m_6084_()) return;
		m_20301_(m_5842_() ? m_20146_() - 1 : Math.min(m_20146_() + 4, 300));
		if (m_20146_() == -20) { m_20301_(0); m_6469_(m_269291_().of(DamageTypes.f_268722_), 2); }
		for (MobEffectInstance e : List.copyOf(effects.values())) if (!e.standInTick(this) && effects.get(e.m_19544_()) == e) effects.remove(e.m_19544_());
	}

	public void m_8107_() { if (m_6109_()) m_7023_(new Vec3(f_20900_, f_20901_, f_20902_)); }

	/**
	 * Ignores block friction and jumping, and no fall damage follows landing, unlike Minecraft's
	 * LivingEntity.
	 */
	public void m_7023_(Vec3 in) {
		Vec3 m = m_20184_();
		if (in.m_82556_() > 1.0E-7) {
			double v = m_21133_(Attributes.f_22279_) * (m_20096_() ? 1 : 0.2), yaw = Math.toRadians(m_146908_()), s = Math.sin(yaw), c = Math.cos(yaw);
			m = m.m_82520_((in.f_82479_ * c - in.f_82481_ * s) * v, 0, (in.f_82481_ * c + in.f_82479_ * s) * v);
		}
		boolean w = m_20069_();
		m_20256_(m.m_82520_(0, w ? -0.02 : -0.08, 0));
		m_6478_(MoverType.SELF, m_20184_());
		double drag = w ? 0.8 : m_20096_() ? 0.546 : 0.91;
		m_20256_(m_20184_().m_82542_(drag, w ? 0.8 : 0.98, drag));
	}

	public void m_7380_(CompoundTag t) { t.m_128350_("Health", health); }
	public void m_7378_(CompoundTag t) { if (t.m_128441_("Health")) m_21153_(t.m_128457_("Health")); }
}
