// Stand-in for Minecraft's AbstractHorse, written from this project's callers.
package net.minecraft.world.entity.animal.horse;

import java.util.*;

import net.minecraft.nbt.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.animal.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.food.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public abstract class AbstractHorse extends Animal {
	boolean tamed, saddled;
	UUID owner;
	float jump;

	protected AbstractHorse(EntityType<? extends AbstractHorse> type, Level level) { super(type, level); }

	public static AttributeSupplier.Builder m_30627_() { return Mob.m_21552_().m_22266_(Attributes.f_22288_).m_22268_(Attributes.f_22276_, 53).m_22268_(Attributes.f_22279_, 0.225); }

	public boolean m_30614_() { return tamed; }
	public void m_30651_(boolean v) { tamed = v; }
	public void m_30586_(UUID id) { owner = id; }
	public boolean m_6254_() { return saddled; }
	public boolean m_7482_() { return false; }
	public boolean m_6010_(ItemStack s) { return false; }

	/**
	 * This stub heals by any food stack's nutrition, while Minecraft's horses heal only from set
	 * items such as wheat, sugar, apples, carrots and hay.
	 */
	protected boolean m_5994_(Player p, ItemStack s) {
		FoodProperties f = s.getFoodProperties(this);
		if (f == null || m_21223_() >= m_21233_()) return false;
		m_5634_(f.m_38744_());
		return true;
	}

	public InteractionResult m_6071_(Player p, InteractionHand h) {
		ItemStack s = p.m_21120_(h);
		boolean fed = !s.m_41619_() && m_5994_(p, s);
		if (fed && !p.m_150110_().f_35937_) s.m_41774_(1);
		if (!fed && m_20160_()) return super.m_6071_(p, h);
		if (!fed && !m_9236_().f_46443_) p.m_7998_(this, false);
		return InteractionResult.m_19078_(m_9236_().f_46443_);
	}

	public LivingEntity m_6688_() { return saddled && !m_20197_().isEmpty() && m_20197_().get(0) instanceof Player p ? p : super.m_6688_(); }

	public void m_7888_(int s) { if (saddled) jump = s >= 90 ? 1 : 0.4F + 0.4F * Math.max(0, s) / 90; }
	public void m_7199_(int s) {}

	public void m_7023_(Vec3 in) {
		if (m_6688_() instanceof Player r) {
			m_146922_(r.m_146908_());
			in = new Vec3(r.f_20900_ * 0.5, 0, r.f_20902_ <= 0 ? r.f_20902_ * 0.25 : r.f_20902_);
			if (jump > 0 && m_20096_()) { m_20334_(m_20184_().f_82479_, m_21133_(Attributes.f_22288_) * jump, m_20184_().f_82481_); jump = 0; }
		}
		super.m_7023_(in);
	}

	/**
	 * The saddle is kept as a boolean under "Saddle" here, while Minecraft's horses store the
	 * saddle item under "SaddleItem".
	 */
	public void m_7380_(CompoundTag t) { super.m_7380_(t); t.m_128379_("Tame", tamed); t.m_128379_("Saddle", saddled); if (owner != null) t.m_128362_("Owner", owner); }
	public void m_7378_(CompoundTag t) { super.m_7378_(t); tamed = t.m_128471_("Tame"); saddled = t.m_128471_("Saddle"); owner = t.m_128403_("Owner") ? t.m_128342_("Owner") : null; }
}
