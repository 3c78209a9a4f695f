// Stand-in for Minecraft 1.20.1 BlockState, written from this project's callers.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.tags.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.shapes.*;

public class BlockState {
	Block block;
	Map<Property<?>, Comparable<?>> values;
	Map<Map<Property<?>, Comparable<?>>, BlockState> states;
	public BlockState(Block b, Map<Property<?>, Comparable<?>> v) { block = b; values = v; }
	/**
	 * A property or value the block lacks throws NullPointerException here, both on read and in
	 * m_61124_, where Minecraft throws IllegalArgumentException.
	 */
	public <T extends Comparable<T>> T m_61143_(Property<T> p) { return (T) Objects.requireNonNull(values.get(p), p.m_61708_()); }
	public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> p, V value) { var next = new HashMap<>(values); next.put(p, value); return Objects.requireNonNull(states.get(next), p.m_61708_()); }
	public String toString() { return String.valueOf(block) + values; }
	private BlockBehaviour.Properties p() { return block.f_60439_; }
	public Block m_60734_() { return block; }
	public boolean m_60713_(Block b) { return block == b; }
	public boolean m_204336_(TagKey<Block> tag) { return StandInTags.contains(tag, BuiltInRegistries.f_256975_.m_7981_(block)); }
	public boolean m_60795_() { return block == Blocks.f_50016_; }
	public boolean m_155947_() { return block instanceof EntityBlock; }
	public float m_60800_(BlockGetter a, BlockPos b) { return p().destroyTime; }
	public int m_60791_() { return p().light.applyAsInt(this); }
	public MapColor m_284242_(BlockGetter a, BlockPos b) { return p().color; }
	public FluidState m_60819_() { return (p().fluid == null ? Fluids.f_76191_ : p().fluid).m_76145_(); }
	public boolean m_60804_(BlockGetter a, BlockPos b) { return p().collision && p().occludes; }
	public VoxelShape m_60808_(BlockGetter level, BlockPos pos) { return block.m_5940_(this, level, pos, CollisionContext.m_82749_()); }
	public VoxelShape m_60812_(BlockGetter level, BlockPos pos) { return p().collision ? m_60808_(level, pos) : Shapes.m_83040_(); }
	/**
	 * The direction is ignored, so the same answer holds for every face, where Minecraft tests the
	 * given face against a full square.
	 */
	public boolean m_60783_(BlockGetter level, BlockPos pos, Direction a) { return m_60804_(level, pos) && !m_60812_(level, pos).m_83281_(); }
	public void m_60682_(Level level, BlockPos pos, Entity entity) { block.m_7892_(this, level, pos, entity); }
	public int m_60746_(BlockGetter a, BlockPos b, Direction c) { return p().signal; }
	public boolean standInReplaceable() { return p().replaceable || !m_60819_().m_76178_(); }
}
