// Stand-in for Minecraft's Entity, written from this project's callers.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.network.protocol.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.network.syncher.*;
import net.minecraft.server.*;
import net.minecraft.sounds.*;
import net.minecraft.tags.*;
import net.minecraft.util.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

public abstract class Entity {
	static int nextId;
	EntityType<?> type;
	Level level;
	int id = ++nextId, fire, air = 300;
	UUID uuid = UUID.randomUUID();
	double x, y, z;
	public double f_19854_, f_19855_, f_19856_;
	float yRot, xRot;
	Vec3 motion = Vec3.f_82478_;
	AABB box;
	boolean onGround, invulnerable, shift;
	public boolean f_19862_, f_19864_;
	public float f_19789_;
	public int f_19797_;
	RemovalReason removal;
	List<Entity> passengers = new ArrayList<>();
	Entity vehicle;
	private CompoundTag persistentData; // Forge's entity data, made on first use; CreatureInfusions reads it by reflection
	protected final RandomSource f_19796_ = RandomSource.m_216327_();
	protected final SynchedEntityData f_19804_ = new SynchedEntityData();

	public Entity(EntityType<?> t, Level l) { type = t; level = l; m_8097_(); m_6034_(0, 0, 0); }

	protected abstract void m_8097_();
	protected abstract void m_7378_(CompoundTag tag);
	protected abstract void m_7380_(CompoundTag tag);
	public Packet<ClientGamePacketListener> m_5654_() { return new ClientboundAddEntityPacket(this); }

	public EntityType<?> m_6095_() { return type; }
	public Level m_9236_() { return level; }
	protected void setLevel(Level l) { level = l; }
	public MinecraftServer m_20194_() { return level.m_7654_(); }
	public DamageSources m_269291_() { return level.m_269111_(); }
	public int m_19879_() { return id; }
	public void m_20234_(int i) { id = i; }
	public UUID m_20148_() { return uuid; }
	public void m_20084_(UUID u) { uuid = u; }
	public RandomSource m_217043_() { return f_19796_; }
	public Component m_7755_() { var k = BuiltInRegistries.f_256780_.m_7981_(type); return Component.m_237115_("entity." + k.m_135827_() + "." + k.m_135815_()); }
	public CompoundTag getPersistentData() { return persistentData == null ? persistentData = new CompoundTag() : persistentData; }

	public double m_20185_() { return x; }
	public double m_20186_() { return y; }
	public double m_20189_() { return z; }
	public Vec3 m_20182_() { return new Vec3(x, y, z); }
	public BlockPos m_20183_() { return BlockPos.m_274561_(x, y, z); }
	public Vec3 m_20318_(float t) { return new Vec3(f_19854_ + (x - f_19854_) * t, f_19855_ + (y - f_19855_) * t, f_19856_ + (z - f_19856_) * t); }
	public float m_20205_() { return type.m_20678_(); }
	public float m_20206_() { return type.m_20679_(); }
	public float m_20192_() { return m_20206_() * 0.85F; }
	public double m_20188_() { return y + m_20192_(); }
	public Vec3 m_146892_() { return new Vec3(x, m_20188_(), z); }
	public AABB m_20191_() { return box; }
	double spread(double c, double s) { return c + m_20205_() * (2 * f_19796_.m_188500_() - 1) * s; }
	public double m_20208_(double s) { return spread(x, s); }
	public double m_20187_() { return y + m_20206_() * f_19796_.m_188500_(); }
	public double m_20262_(double s) { return spread(z, s); }
	public float m_146908_() { return yRot; }
	public float m_146909_() { return xRot; }
	public void m_146922_(float v) { yRot = v; }
	public void m_146926_(float v) { xRot = v; }
	public Vec3 m_20154_() { double p = Math.toRadians(xRot), w = Math.toRadians(-yRot); return new Vec3(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p)); }

	public void m_6034_(double x, double y, double z) {
		this.x = x; this.y = y; this.z = z;
		double h = m_20205_() / 2;
		box = new AABB(x - h, y, z - h, x + h, y + m_20206_(), z + h);
	}
	public void m_146884_(Vec3 p) { m_6034_(p.f_82479_, p.f_82480_, p.f_82481_); }
	public void m_7678_(double x, double y, double z, float yr, float xr) { m_6034_(f_19854_ = x, f_19855_ = y, f_19856_ = z); yRot = yr; xRot = xr; }
	public void m_20219_(Vec3 p) { m_6027_(p.f_82479_, p.f_82480_, p.f_82481_); }
	public void m_6027_(double x, double y, double z) { m_7678_(x, y, z, yRot, xRot); }
	public void m_6021_(double x, double y, double z) { m_6027_(x, y, z); passengers.forEach(this::m_7332_); }
	public double m_20280_(Entity e) { return m_20275_(e.x, e.y, e.z); }
	public double m_20238_(Vec3 p) { return m_20275_(p.f_82479_, p.f_82480_, p.f_82481_); }
	public double m_20275_(double a, double b, double c) { return (x - a) * (x - a) + (y - b) * (y - b) + (z - c) * (z - c); }

	public Vec3 m_20184_() { return motion; }
	public void m_20256_(Vec3 m) { motion = m; }
	public void m_20334_(double x, double y, double z) { motion = new Vec3(x, y, z); }
	public boolean m_20096_() { return onGround; }
	public void m_6853_(boolean v) { onGround = v; }
	/**
	 * Only resets fall distance and ignores the multiplier, which Minecraft stores to slow the
	 * next move.
	 */
	public void m_7601_(BlockState s, Vec3 mul) { f_19789_ = 0; }

	/**
	 * Each axis, y then x then z, moves by the whole step or the largest halving down to 1/32 that
	 * fits, else not at all; Minecraft clips exactly against block shapes and can step up.
	 */
	public void m_6478_(MoverType t, Vec3 w) {
		double dy = fit(0, w.f_82480_), dx = fit(1, w.f_82479_), dz = fit(2, w.f_82481_);
		boolean hx = dx != w.f_82479_, hy = dy != w.f_82480_, hz = dz != w.f_82481_;
		f_19862_ = hx || hz;
		onGround = hy && w.f_82480_ < 0;
		BlockPos below = BlockPos.m_274561_(x, y - 0.2, z);
		m_7840_(dy, onGround, level.m_8055_(below), below);
		motion = new Vec3(hx ? 0 : motion.f_82479_, hy ? 0 : motion.f_82480_, hz ? 0 : motion.f_82481_);
		passengers.forEach(this::m_7332_);
	}

	double fit(int a, double d) {
		for (int i = 0; i < 6 && d != 0; i++, d /= 2) {
			Vec3 s = new Vec3(a == 1 ? d : 0, a == 0 ? d : 0, a == 2 ? d : 0);
			if (level.m_45756_(this, box.m_82383_(s))) { m_6034_(x + s.f_82479_, y + s.f_82480_, z + s.f_82481_); return d; }
		}
		return 0;
	}

	/**
	 * Landing just clears fall distance; Minecraft first passes it to the block below, which by
	 * default deals fall damage.
	 */
	protected void m_7840_(double dy, boolean grounded, BlockState s, BlockPos p) { f_19789_ = grounded ? 0 : f_19789_ - (float) Math.min(0, dy); }

	public boolean m_142535_(float d, float mul, DamageSource s) { return false; }
	/**
	 * Tests one block only, while Minecraft's water and lava checks cover every block the bounding
	 * box touches.
	 */
	boolean in(BlockPos p, TagKey<net.minecraft.world.level.material.Fluid> t) { return level.m_6425_(p).m_205070_(t); }
	public boolean m_20069_() { return in(m_20183_(), FluidTags.f_13131_); }
	public boolean m_20077_() { return in(m_20183_(), FluidTags.f_13132_); }
	public boolean m_5842_() { return in(BlockPos.m_274561_(x, m_20188_(), z), FluidTags.f_13131_); }
	public boolean m_6144_() { return shift; }
	public void m_20260_(boolean v) { shift = v; }
	public int m_20146_() { return air; }
	public void m_20301_(int v) { air = v; }
	public boolean m_6109_() { return !level.f_46443_ || m_6688_() instanceof net.minecraft.world.entity.player.Player; }

	public void m_8119_() { m_6075_(); }

	public void m_6075_() {
		f_19854_ = x; f_19855_ = y; f_19856_ = z;
		f_19797_++;
		if (vehicle != null && vehicle.m_213877_()) m_8127_();
		if (!level.f_46443_) {
			if (m_20077_() && !m_5825_()) { m_20254_(15); m_6469_(m_269291_().of(DamageTypes.f_268546_), 4); }
			// Fire immunity zeroes fire at once; Minecraft lowers a fire-immune entity's fire by
			// four ticks per tick.
			if (m_20069_() || m_5825_()) fire = 0;
			else if (fire > 0 && fire-- % 20 == 0 && !m_20077_()) m_6469_(m_269291_().of(DamageTypes.f_268468_), 1);
		}
		// Every entity is discarded here, while Minecraft's LivingEntity takes out-of-world damage
		// instead; this stub's LivingEntity does not override it.
		if (y < level.m_141937_() - 64) m_146870_();
	}

	public boolean m_5825_() { return type.m_20672_(); }
	public void m_20254_(int s) { fire = Math.max(fire, s * 20); }
	public void m_20095_() { fire = 0; }

	public boolean m_6469_(DamageSource s, float amount) { if (!m_6673_(s)) f_19864_ = true; return false; }
	/**
	 * Only out_of_world passes invulnerability; Minecraft checks the bypasses_invulnerability tag
	 * and exempts creative-mode players.
	 */
	public boolean m_6673_(DamageSource s) { return m_213877_() || invulnerable && !s.m_276093_(DamageTypes.f_268724_) || s.m_269533_(DamageTypeTags.f_268415_) && m_5825_(); }
	public void m_20331_(boolean v) { invulnerable = v; }
	public boolean m_7307_(Entity o) { return false; } // allies come from scoreboard teams; the stand-in has none
	public boolean m_5833_() { return false; }

	public boolean m_6084_() { return !m_213877_(); }
	public boolean m_213877_() { return removal != null; }
	public void m_146870_() { m_142687_(RemovalReason.DISCARDED); }
	public void m_142687_(RemovalReason r) { if (removal == null) removal = r; m_8127_(); m_20197_().forEach(Entity::m_8127_); }
	public enum RemovalReason { KILLED, DISCARDED }

	public List<Entity> m_20197_() { return List.copyOf(passengers); }
	public boolean m_20159_() { return vehicle != null; }
	public boolean m_20160_() { return !passengers.isEmpty(); }
	public LivingEntity m_6688_() { return null; }
	/**
	 * Ignores force and makes no loop or capacity check, unlike Minecraft, which also refuses a
	 * vehicle that cannot take this entity.
	 */
	public boolean m_7998_(Entity t, boolean force) {
		if (t == vehicle || t == this || t.m_213877_()) return false;
		m_8127_();
		vehicle = t;
		t.m_20348_(this);
		t.m_7332_(this);
		return true;
	}
	public void m_8127_() { if (vehicle != null) vehicle.passengers.remove(this); vehicle = null; }
	protected void m_20348_(Entity p) { passengers.add(p); }
	public double m_6048_() { return m_20206_() * 0.75; }
	public void m_7332_(Entity p) { if (passengers.contains(p)) p.m_6034_(x, y + m_6048_(), z); }

	public SoundSource m_5720_() { return SoundSource.NEUTRAL; }
	public void m_5496_(SoundEvent s, float v, float p) { level.m_6263_(null, x, y, z, s, m_5720_(), v, p); }
	public ItemEntity m_19998_(ItemLike item) { ItemEntity e = new ItemEntity(level, x, y, z, new ItemStack(item)); return level.m_7967_(e) ? e : null; }

	/**
	 * Minecraft also saves air, fall distance, on-ground state and passengers, which this writes
	 * nowhere.
	 */
	public boolean m_20223_(CompoundTag t) {
		if (m_213877_() || m_20159_()) return false;
		t.m_128359_("id", BuiltInRegistries.f_256780_.m_7981_(type).toString());
		t.m_128365_("Pos", list(x, y, z));
		t.m_128365_("Motion", list(motion.f_82479_, motion.f_82480_, motion.f_82481_));
		t.m_128365_("Rotation", list(yRot, xRot));
		t.m_128405_("Fire", fire);
		t.m_128379_("Invulnerable", invulnerable);
		t.m_128362_("UUID", uuid);
		if (persistentData != null) t.m_128365_("ForgeData", persistentData.m_6426_());
		m_7380_(t);
		return true;
	}

	static ListTag list(double... v) { ListTag l = new ListTag(); for (double d : v) l.add(DoubleTag.m_128500_(d)); return l; }

	public void m_20258_(CompoundTag t) {
		ListTag p = t.m_128437_("Pos", 6), m = t.m_128437_("Motion", 6), r = t.m_128437_("Rotation", 6);
		if (p.size() == 3) m_7678_(p.m_128772_(0), p.m_128772_(1), p.m_128772_(2), r.m_128775_(0), r.m_128775_(1));
		if (m.size() == 3) motion = new Vec3(m.m_128772_(0), m.m_128772_(1), m.m_128772_(2));
		fire = t.m_128451_("Fire");
		invulnerable = t.m_128471_("Invulnerable");
		if (t.m_128403_("UUID")) uuid = t.m_128342_("UUID");
		if (t.m_128425_("ForgeData", 10)) persistentData = t.m_128469_("ForgeData").m_6426_();
		m_7378_(t);
	}
}
