// Stand-in for Minecraft 1.20.1 Level, written from this project's callers.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.border.*;
import net.minecraft.world.level.chunk.*;
import net.minecraft.world.level.dimension.*;
import net.minecraft.world.level.levelgen.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.*;
import net.minecraftforge.event.level.*;

public class Level implements LevelAccessor {
	public static final ResourceKey<Level> f_46428_ = key("overworld"), f_46429_ = key("the_nether"), f_46430_ = key("the_end");
	public final boolean f_46443_;
	public final RandomSource f_46441_ = RandomSource.m_216327_();
	ResourceKey<Level> dimension;
	DimensionType type;
	List<BlockState> floor;
	Map<Long, LevelChunk> chunks = new HashMap<>();
	List<Entity> entities = new ArrayList<>();
	WorldBorder border = new WorldBorder();
	protected GameRules rules = new GameRules();
	private DamageSources damageSources;
	private long gameTime;
	public final List<StandInEvent> standInEvents = new ArrayList<>();
	public record StandInEvent(String kind, Object what, double x, double y, double z, double a, double b) {}
	public Level(ResourceKey<Level> d, DimensionType t, boolean client, List<BlockState> floor) { dimension = d; type = t; f_46443_ = client; this.floor = List.copyOf(floor); }
	private static ResourceKey<Level> key(String id) { return ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(id)); }
	public boolean m_5776_() { return f_46443_; }
	public ResourceKey<Level> m_46472_() { return dimension; }
	public DimensionType m_6042_() { return type; }
	public MinecraftServer m_7654_() { return null; }
	public RegistryAccess m_9598_() { return RegistryAccess.STAND_IN; }
	public RecipeManager m_7465_() { return MinecraftServer.standInCurrent().m_129894_(); }
	public GameRules m_46469_() { return rules; }
	public WorldBorder m_6857_() { return border; }
	public DamageSources m_269111_() { return damageSources == null ? damageSources = new DamageSources(m_9598_()) : damageSources; }
	public int m_141937_() { return type.minY(); }
	public int m_151558_() { return type.minY() + type.height(); }
	public boolean m_151570_(BlockPos p) { return p.m_123342_() < m_141937_() || p.m_123342_() >= m_151558_(); }
	public long m_46467_() { return gameTime; }
	/**
	 * Day is decided by game time alone (under 13000 of each 24000), whereas Minecraft uses the
	 * sky darkening worked out from time and weather.
	 */
	public boolean m_46461_() { return type != DimensionType.NETHER && type != DimensionType.END && gameTime % 24000 < 13000; }
	public boolean m_45527_(BlockPos p) { return p.m_123342_() >= m_6924_(Heightmap.Types.WORLD_SURFACE, p.m_123341_(), p.m_123343_()); }
	/**
	 * Only the world border is checked; spawn protection is not, unlike a server level in
	 * Minecraft.
	 */
	public boolean m_7966_(Player a, BlockPos p) { return border.m_61937_(p); }
	public LevelChunk m_6325_(int cx, int cz) {
		ChunkPos cp = new ChunkPos(cx, cz);
		LevelChunk c = chunks.get(cp.m_45588_());
		if (c == null) { chunks.put(cp.m_45588_(), c = new LevelChunk(this, cp, floor)); MinecraftForge.EVENT_BUS.post(new ChunkEvent.Load(c, this, true)); }
		return c;
	}
	public LevelChunk m_46745_(BlockPos p) { return m_6325_(p.m_123341_() >> 4, p.m_123343_() >> 4); }
	public boolean m_46805_(BlockPos p) { return !m_151570_(p) && chunks.containsKey(new ChunkPos(p).m_45588_()); }
	public BlockState m_8055_(BlockPos p) { return m_151570_(p) ? Blocks.f_50016_.m_49966_() : m_46745_(p).m_8055_(p); }
	public BlockEntity m_7702_(BlockPos p) { return m_151570_(p) ? null : m_46745_(p).m_5685_(p, LevelChunk.EntityCreationType.IMMEDIATE); }
	public boolean m_46859_(BlockPos p) { return m_8055_(p).m_60795_(); }
	// flags: 1 neighbours, 2 clients, 64 moved.
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		if (m_151570_(pos)) return false;
		LevelChunk c = m_46745_(pos);
		BlockState old = c.m_8055_(pos);
		if (old == state) return false;
		c.standInSet(pos, state);
		// The old state's removal hook runs on clients too and the new state's placement hook
		// never runs, whereas Minecraft runs both on the server only; neighbour shape updates are
		// also skipped.
		old.m_60734_().m_6810_(old, this, pos, state, (flags & 64) != 0);
		BlockEntity be = state.m_155947_() ? m_7702_(pos) : null;
		if (be != null) be.m_155250_(state);
		if ((flags & 2) != 0) m_7260_(pos, old, state, flags);
		if ((flags & 1) != 0) m_46672_(pos, old.m_60734_());
		return true;
	}
	public void m_151523_(BlockEntity be) {
		if (be == null) return;
		be.m_142339_(this);
		BlockEntity old = m_46745_(be.m_58899_()).standInPut(be.m_58899_(), be);
		if (old != null && old != be) old.m_7651_();
		be.m_6339_();
		be.onLoad();
	}
	public void m_46747_(BlockPos p) { BlockEntity be = m_46745_(p).standInPut(p, null); if (be != null) be.m_7651_(); }
	public void m_7260_(BlockPos p, BlockState a, BlockState b, int c) {}
	public boolean m_7471_(BlockPos p, boolean moving) { return m_7731_(p, m_6425_(p).m_76188_(), 3 | (moving ? 64 : 0)); }
	public boolean m_46961_(BlockPos p, boolean drop) {
		BlockState s = m_8055_(p);
		if (s.m_60795_()) return false;
		m_46796_(2001, p, Block.m_49956_(s));
		if (drop) Block.m_49881_(s, this, p, m_7702_(p));
		return m_7731_(p, m_6425_(p).m_76188_(), 3);
	}
	/**
	 * Neighbours are visited in enum order and unloaded ones are skipped, unlike Minecraft's fixed
	 * order of west, east, down, up, north, south.
	 */
	public void m_46672_(BlockPos pos, Block from) { for (Direction d : Direction.values()) { BlockPos n = pos.m_121945_(d); if (m_46805_(n)) { BlockState s = m_8055_(n); s.m_60734_().m_6861_(s, this, n, from, pos, false); } } }
	public boolean m_276867_(BlockPos pos) { for (Direction d : Direction.values()) if (m_8055_(pos.m_121945_(d)).m_60746_(this, pos.m_121945_(d), d) > 0) return true; return false; }
	public int m_6924_(Heightmap.Types kind, int x, int z) {
		for (int y = m_151558_() - 1; y >= m_141937_(); y--) { BlockPos p = new BlockPos(x, y, z); BlockState s = m_8055_(p); if (kind == Heightmap.Types.WORLD_SURFACE ? !s.m_60795_() : !s.m_60812_(this, p).m_83281_() || !s.m_60819_().m_76178_()) return y + 1; }
		return m_141937_();
	}
	public boolean m_46855_(AABB box) { for (BlockPos p : cells(box)) if (!m_6425_(p).m_76178_()) return true; return false; }
	public Iterable<VoxelShape> m_186434_(Entity entity, AABB box) {
		List<VoxelShape> out = new ArrayList<>();
		for (BlockPos p : cells(box)) for (AABB b : m_8055_(p).m_60812_(this, p).m_83299_()) if ((b = b.m_82386_(p.m_123341_(), p.m_123342_(), p.m_123343_())).m_82381_(box)) out.add(new VoxelShape(List.of(b)));
		return out;
	}
	/**
	 * Only block shapes count; entities with collision boxes and the world border are not checked,
	 * unlike Minecraft.
	 */
	public boolean m_45756_(Entity entity, AABB box) { return !m_186434_(entity, box).iterator().hasNext(); }
	private static Iterable<BlockPos> cells(AABB b) {
		return BlockPos.m_121976_((int) Math.floor(b.f_82288_), (int) Math.floor(b.f_82289_), (int) Math.floor(b.f_82290_), (int) Math.ceil(b.f_82291_) - 1, (int) Math.ceil(b.f_82292_) - 1, (int) Math.ceil(b.f_82293_) - 1);
	}
	public boolean m_7967_(Entity e) {
		if (e == null || e.m_213877_() || m_8791_(e.m_20148_()) != null || MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(e, this))) return false;
		m_46745_(e.m_20183_());
		return entities.add(e);
	}
	public void standInRemove(Entity e) { if (entities.remove(e)) MinecraftForge.EVENT_BUS.post(new EntityLeaveLevelEvent(e, this)); }
	public Entity m_8791_(UUID id) { for (Entity e : entities) if (!e.m_213877_() && e.m_20148_().equals(id)) return e; return null; }
	public List<? extends Player> m_6907_() { return m_6443_(Player.class, null, p -> true); }
	public Player m_46003_(UUID id) { for (Player p : m_6907_()) if (p.m_20148_().equals(id)) return p; return null; }
	public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> test) {
		List<T> out = new ArrayList<>();
		for (Entity e : entities) if (!e.m_213877_() && type.isInstance(e) && (box == null || e.m_20191_().m_82381_(box)) && test.test(type.cast(e))) out.add(type.cast(e));
		return out;
	}
	public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { return m_6443_(type, box, e -> !e.m_5833_()); }
	public List<Entity> m_45933_(Entity except, AABB box) { return m_6443_(Entity.class, box, e -> e != except && !e.m_5833_()); }
	public boolean m_45786_(Entity e) { return m_6443_(LivingEntity.class, e.m_20191_(), o -> o != e && !o.m_5833_()).isEmpty(); }
	public Player m_45924_(double x, double y, double z, double range, boolean creative) {
		Player best = null;
		for (Player p : m_6907_()) if (!p.m_5833_() && !(creative && p.m_7500_()) && (range < 0 || p.m_20275_(x, y, z) < range * range) && (best == null || p.m_20275_(x, y, z) < best.m_20275_(x, y, z))) best = p;
		return best;
	}
	public void m_6263_(Player a, double x, double y, double z, SoundEvent sound, SoundSource b, float vol, float pitch) { standInEvents.add(new StandInEvent("sound", sound, x, y, z, vol, pitch)); }
	public void m_5594_(Player except, BlockPos p, SoundEvent sound, SoundSource src, float vol, float pitch) { m_6263_(except, p.m_123341_() + .5, p.m_123342_() + .5, p.m_123343_() + .5, sound, src, vol, pitch); }
	public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource src, float vol, float pitch, boolean a) { m_6263_(null, x, y, z, sound, src, vol, pitch); }
	public void m_7106_(ParticleOptions o, double x, double y, double z, double dx, double dy, double dz) { standInEvents.add(new StandInEvent("particle", o, x, y, z, dx, dy)); }
	public void m_46796_(int id, BlockPos p, int data) { standInEvents.add(new StandInEvent("level_event", id, p.m_123341_(), p.m_123342_(), p.m_123343_(), data, 0)); }
	public void m_254849_(Entity source, double x, double y, double z, float radius, ExplosionInteraction how) { m_255391_(source, x, y, z, radius, false, how); }
	public void m_255391_(Entity source, double x, double y, double z, float radius, boolean fire, ExplosionInteraction how) {
		standInEvents.add(new StandInEvent("explosion", how, x, y, z, radius, fire ? 1 : 0));
		if (f_46443_) return;
		// Unlike Minecraft, damage and push ignore blocks in the way and fall off linearly, every
		// breakable fluid-free block in the radius breaks whatever its blast resistance, and each
		// air cell catches fire with one chance in three, needing no solid block below.
		double r = radius * 2;
		Vec3 c = new Vec3(x, y, z);
		for (Entity e : m_6443_(Entity.class, new AABB(c, c).m_82400_(r), e -> e != source)) {
			double hit = 1 - Math.sqrt(e.m_20275_(x, y, z)) / r;
			if (hit > 0) { e.m_6469_(m_269111_().m_269036_(source, source), (float) (hit * 7 * r + 1)); e.m_20256_(e.m_20184_().m_82549_(e.m_20182_().m_82546_(c).m_82541_().m_82490_(hit))); }
		}
		boolean breaks = how != ExplosionInteraction.NONE && (how != ExplosionInteraction.MOB || rules.m_46207_(GameRules.f_46132_));
		for (BlockPos p : cells(new AABB(c, c).m_82400_(radius))) if (p.m_252807_().m_82557_(c) <= radius * radius) {
			BlockState s = m_8055_(p);
			if (breaks && s.m_60800_(this, p) >= 0 && s.m_60819_().m_76178_()) m_46961_(p, true);
			if (fire && m_46859_(p) && f_46441_.m_188503_(3) == 0) m_7731_(p, Blocks.f_50083_.m_49966_(), 3);
		}
	}
	public enum ExplosionInteraction { NONE, BLOCK, MOB, TNT }
	public List<BlockEntity> standInBlockEntities() { List<BlockEntity> all = new ArrayList<>(); for (LevelChunk c : List.copyOf(chunks.values())) all.addAll(c.standInBlockEntities()); return all; }
	public void standInTick() {
		gameTime++;
		for (BlockEntity be : standInBlockEntities()) {
			BlockState s = m_8055_(be.m_58899_());
			BlockEntityTicker t = be.m_58901_() || !(s.m_60734_() instanceof EntityBlock eb) ? null : eb.m_142354_(this, s, be.m_58903_());
			if (t != null) t.m_155252_(this, be.m_58899_(), s, be);
		}
		for (Entity e : List.copyOf(entities)) {
			if (e.m_213877_() || e.m_20159_() || e.m_9236_() != this) continue;
			e.m_8119_();
			for (BlockPos p : cells(e.m_20191_().m_82400_(-1.0E-4))) m_8055_(p).m_60682_(this, p, e);
			for (Entity rider : List.copyOf(e.m_20197_())) if (!rider.m_213877_()) { rider.m_20256_(Vec3.f_82478_); rider.m_8119_(); e.m_7332_(rider); }
		}
		for (Entity e : List.copyOf(entities)) if (e.m_213877_() || e.m_9236_() != this) standInRemove(e);
	}
}
