/*
 * Boat entity with a wooden and a metal variant, fixed once by the constructor flag. The metal
 * variant ignores damage with one fire tag, floats on lava through both canBoatInFluid overloads,
 * keeps living riders from burning through protect, and is lifted at the lava surface in m_6478_.
 * m_38342_ stores the paddle input that m_6478_ later passes to BoatMotion.row, so the input must
 * be recorded before the move. On the client, each tick measures the position change across the
 * inherited tick and turns it into wake particles.
 */
package zenvenia.boat;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.fluids.FluidType;

import zenvenia.Horizons;

public final class HorizonsBoat extends Boat {
	/**
	 * Set at construction and never changed; it picks the dropped item, the extra damage immunity,
	 * lava buoyancy, rider protection and whether lava leaves a wake.
	 */
	private final boolean metal;
	/**
	 * Latest paddle input from m_38342_; m_6478_ passes true to BoatMotion.row only when forward
	 * is held and reverse is not.
	 */
	private boolean forward;
	private boolean reverse;

	public HorizonsBoat(EntityType<? extends HorizonsBoat> type, Level level, boolean metal) {
		super(type, level);
		this.metal = metal;
	}

	/**
	 * Public wrappers over the inherited getters, so callers need not use the inherited names.
	 */
	public boolean metal() { return this.metal; }
	public float damage() { return this.m_38384_(); }
	public int hurtTime() { return this.m_38385_(); }
	public int hurtDirection() { return this.m_38386_(); }
	public Item dropItem() { return this.m_38369_(); }

	@Override
	public Item m_38369_() {
		return (metal ? Horizons.THAUMIUM_BOAT_ITEM : Horizons.GREATWOOD_BOAT_ITEM).get();
	}

	// Metal boats are immune to fire damage.
	@Override
	public boolean m_6673_(DamageSource source) {
		// && binds tighter than ||, so a wooden boat falls straight through to the inherited
		// check, while a metal one also ignores any source carrying the f_268415_ tag.
		return metal && source.m_269533_(DamageTypeTags.f_268415_) || super.m_6673_(source);
	}

	// A player who breaks the boat gets it straight into their inventory when it fits.
	@Override
	protected void m_213560_(DamageSource source) {
		// The early return, which skips the inherited drop, happens only when the inventory
		// accepts the stack; otherwise, and for any non-player source, the boat drops as usual.
		if (source.m_7639_() instanceof Player player && player.m_150109_().m_36054_(new ItemStack(this.m_38369_()))) return;
		super.m_213560_(source);
	}

	// Metal boats float on lava as on water.
	@Override
	public boolean canBoatInFluid(FluidState state) {
		return metal && state.m_205070_(FluidTags.f_13132_) || super.canBoatInFluid(state);
	}

	@Override
	public boolean canBoatInFluid(FluidType type) {
		// Mirrors the FluidState overload for Forge fluid types, matching the lava type.
		return metal && type == ForgeMod.LAVA_TYPE.get() || super.canBoatInFluid(type);
	}

	@Override
	public boolean shouldUpdateFluidWhileRiding(FluidState state, Entity rider) {
		// For a metal boat in lava, the inherited check is consulted only while m_5842_ holds; in
		// every other case it decides alone.
		return (!metal || !state.m_205070_(FluidTags.f_13132_) || this.m_5842_())
			&& super.shouldUpdateFluidWhileRiding(state, rider);
	}

	@Override
	protected void m_20348_(Entity rider) {
		super.m_20348_(rider);
		this.protect(rider);
	}

	// A metal boat keeps its living riders from burning.
	private void protect(Entity rider) {
		// Server side only (f_46443_ false); the 10-tick effect is renewed every tick while
		// riding, so it lapses soon after the rider gets off.
		if (metal && !this.m_9236_().f_46443_ && rider instanceof LivingEntity living) {
			living.m_20095_();
			living.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 10, 0, true, false));
		}
	}

	// Protects the riders each tick and, on the client, leaves a wake behind the moving boat.
	@Override
	public void m_8119_() {
		// Captured before the inherited tick so that the displacement across it can be measured
		// afterwards.
		Vec3 start = this.m_20182_();
		super.m_8119_();

		// Every passenger is protected, not only the one steering.
		this.m_20197_().forEach(this::protect);

		// Wake particles are client-only, so the server stops here.
		if (!this.m_9236_().f_46443_) return;
		this.wake(this.m_20182_().m_82546_(start));
	}

	private void wake(Vec3 motion) {
		double speed = motion.m_165924_();
		// Trails appear only for speeds above 0.2625 and up to 2.0, so slow drifting and large
		// jumps leave none.
		if (speed <= 0.2625 || speed > 2.0) return;
		// Sample the fluid just below the hull.
		FluidState surface = this.m_9236_().m_6425_(net.minecraft.core.BlockPos.m_274561_(
			this.m_20185_(), this.m_20186_() - 0.125, this.m_20189_()));
		// Lava counts only for a metal boat; a wooden boat on lava gets no wake.
		boolean lava = metal && surface.m_205070_(FluidTags.f_13132_);
		if (!lava && !surface.m_205070_(FluidTags.f_13131_)) return;

		double angle = Math.toRadians(this.m_146908_());
		double cos = Math.cos(angle);
		double sin = Math.sin(angle);
		// The count grows with speed: at 0.5 the bound is 31, giving 31 attempts.
		for (int i = 0; i < 1.0 + speed * 60.0; i++) {
			// On lava about four in five attempts are skipped, keeping that trail sparse.
			if (lava && this.f_19796_.m_188503_(5) != 0) continue;
			double across = this.f_19796_.m_188501_() * 2.0F - 1.0F;
			double side = this.f_19796_.m_188499_() ? 0.7 : -0.7;
			boolean flank = this.f_19796_.m_188499_();
			double x = flank ? -cos * across * 0.8 + sin * side : (cos + sin * across * 0.7);
			double z = flank ? -sin * across * 0.8 - cos * side : (sin - cos * across * 0.7);
			net.minecraft.core.particles.SimpleParticleType particle = lava
				? net.minecraft.core.particles.ParticleTypes.f_123756_
				: net.minecraft.core.particles.ParticleTypes.f_123769_;
			// Each particle takes this tick's displacement as its velocity.
			this.m_9236_().m_7106_(particle,
				this.m_20185_() + x, this.m_20186_() - 0.125, this.m_20189_() + z,
				motion.f_82479_, motion.f_82480_, motion.f_82481_);
		}
	}

	@Override
	public void m_38342_(boolean left, boolean right, boolean forward, boolean reverse) {
		// Remember the paddle input for rowing in m_6478_.
		super.m_38342_(left, right, forward, reverse);
		// Stored after the inherited call and read on later m_6478_ calls.
		this.forward = forward;
		this.reverse = reverse;
	}

	@Override
	public void m_6478_(MoverType type, Vec3 motion) {
		// A metal boat in lava with no lava above it is lifted slightly.
		if (type == MoverType.SELF && metal && this.m_6109_()
			&& this.m_9236_().m_6425_(this.m_20183_()).m_205070_(FluidTags.f_13132_)
			&& !this.m_9236_().m_6425_(this.m_20183_().m_7494_()).m_205070_(FluidTags.f_13132_)) {
			// The lift applies only with lava in the boat's block and none in the block above;
			// 0.02 is added both to the motion passed on and to the stored motion.
			motion = motion.m_82520_(0.0, 0.02, 0.0);
			this.m_20256_(motion);
		}

		// While driven on a fluid it can float on, rowing reshapes the horizontal motion.
		if (type == MoverType.SELF && this.m_6109_()
			&& this.m_6688_() != null
			&& this.canBoatInFluid(this.m_9236_().m_6425_(this.m_20183_()))) {
			// Only x and z are replaced, so the vertical part, including any lava lift, is kept; a
			// metal boat in lava rows too, because canBoatInFluid accepts lava for it.
			var horizontal = BoatMotion.row(metal,
				motion.f_82479_, motion.f_82481_, this.m_146908_(), forward && !reverse);
			motion = new Vec3(horizontal.x(), motion.f_82480_, horizontal.z());
			this.m_20256_(motion);
		}

		super.m_6478_(type, motion);
	}

	/**
	 * Zeroes f_19789_ on every call, and m_142535_ always returns false.
	 */
	@Override protected void m_7840_(double distance, boolean grounded, BlockState state, BlockPos pos) { this.f_19789_ = 0; }
	@Override public boolean m_142535_(float distance, float multiplier, DamageSource source) { return false; }
}
