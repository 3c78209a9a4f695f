// Stand-in for Minecraft's Boat, written from this project's callers.
package net.minecraft.world.entity.vehicle;

import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.*;
import net.minecraftforge.fluids.*;

public class Boat extends Entity {
	boolean left, right, forward, back;
	float damage, turn;
	int hurtTime, hurtDir = 1;
	String kind = "oak";

	public Boat(EntityType<? extends Boat> type, Level level) { super(type, level); }

	public float m_38384_() { return damage; }
	public int m_38385_() { return hurtTime; }
	public int m_38386_() { return hurtDir; }
	public Item m_38369_() { return BuiltInRegistries.f_257033_.m_7745_(ResourceLocation.parse("minecraft:" + kind + "_boat")); }
	public void m_38342_(boolean l, boolean r, boolean f, boolean b) { left = l; right = r; forward = f; back = b; }
	public boolean canBoatInFluid(FluidState s) { return s.m_205070_(FluidTags.f_13131_); }
	public boolean canBoatInFluid(FluidType t) { return t == ForgeMod.WATER_TYPE.get(); }
	public boolean shouldUpdateFluidWhileRiding(FluidState s, Entity rider) { return !canBoatInFluid(s); }
	public LivingEntity m_6688_() { return m_20197_().isEmpty() || !(m_20197_().get(0) instanceof LivingEntity l) ? null : l; }

	public boolean m_6469_(DamageSource s, float a) {
		if (m_6673_(s)) return false;
		if (m_9236_().f_46443_ || m_213877_()) return true;
		hurtDir = -hurtDir;
		hurtTime = 10;
		f_19864_ = true;
		if ((damage += a * 10) > 40) { m_213560_(s); m_146870_(); }
		return true;
	}

	protected void m_213560_(DamageSource s) { if (m_38369_() != null) m_19998_(m_38369_()); }

	public void m_8119_() {
		if (hurtTime > 0) hurtTime--;
		if (damage > 0) damage--;
		super.m_8119_();
		if (!m_6109_()) return;
		Vec3 m = m_20184_();
		boolean in = canBoatInFluid(m_9236_().m_6425_(m_20183_())), under = canBoatInFluid(m_9236_().m_6425_(m_20183_().m_7494_()));
		// Fixed factors are used here, while Minecraft's Boat picks friction and lift by whether
		// it is in water, under water, on land (using block friction) or in the air.
		m = new Vec3(m.f_82479_ * 0.9, (m.f_82480_ + (in ? under ? 0.06 : Math.max(0, -m.f_82480_) : -0.04)) * (in ? 0.75 : 0.98), m.f_82481_ * 0.9);
		if (m_6688_() != null) {
			turn = turn * 0.9F + (left ? -1 : 0) + (right ? 1 : 0);
			m_146922_(m_146908_() + turn);
			// There is no small push when turning in place without forward or back, which
			// Minecraft's Boat adds.
			double push = (forward ? 0.04 : 0) - (back ? 0.005 : 0), yaw = Math.toRadians(m_146908_());
			m = m.m_82520_(-Math.sin(yaw) * push, 0, Math.cos(yaw) * push);
		}
		m_20256_(m);
		m_6478_(MoverType.SELF, m);
	}

	protected void m_8097_() {}
	protected void m_7380_(CompoundTag t) { t.m_128359_("Type", kind); }
	protected void m_7378_(CompoundTag t) { if (t.m_128441_("Type")) kind = t.m_128461_("Type"); }
}
