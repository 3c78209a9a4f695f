// Stand-in for Minecraft 1.20.1 BlockEntity, written from this project's callers.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.*;
import net.minecraft.network.protocol.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.*;

public class BlockEntity implements ICapabilityProvider {
	public static final AABB INFINITE_EXTENT_AABB = new AABB(-1.0E30, -1.0E30, -1.0E30, 1.0E30, 1.0E30, 1.0E30);
	BlockEntityType<?> type;
	protected final BlockPos f_58858_;
	protected Level f_58857_;
	private BlockState state;
	private boolean removed;
	public BlockEntity(BlockEntityType<?> t, BlockPos pos, BlockState s) { type = t; f_58858_ = pos.m_7949_(); state = s; }
	public BlockEntityType<?> m_58903_() { return type; }
	public Level m_58904_() { return f_58857_; }
	public void m_142339_(Level level) { f_58857_ = level; }
	public boolean m_58898_() { return f_58857_ != null; }
	public BlockPos m_58899_() { return f_58858_; }
	public BlockState m_58900_() { return state; }
	public void m_155250_(BlockState s) { state = s; }
	public boolean m_58901_() { return removed; }
	public void m_7651_() { removed = true; invalidateCaps(); }
	public void m_6339_() { removed = false; }
	/**
	 * Does nothing here. In Minecraft this marks the chunk unsaved and updates comparator
	 * neighbours.
	 */
	public void m_6596_() {}
	public void m_142466_(CompoundTag a) {}
	protected void m_183515_(CompoundTag a) {}
	public final CompoundTag m_187482_() { CompoundTag t = new CompoundTag(); m_183515_(t); return t; }
	public CompoundTag m_5995_() { return new CompoundTag(); }
	public Packet<ClientGamePacketListener> m_58483_() { return null; }
	public void onDataPacket(Connection a, ClientboundBlockEntityDataPacket p) { if (p.m_131708_() != null) m_142466_(p.m_131708_()); }
	public void handleUpdateTag(CompoundTag tag) { m_142466_(tag); }
	public void onLoad() {}
	public AABB getRenderBoundingBox() { return new AABB(f_58858_).m_82400_(1); }
	/**
	 * Always empty here, where Minecraft also answers from capabilities attached to the block
	 * entity.
	 */
	public <T> LazyOptional<T> getCapability(Capability<T> a, Direction b) { return LazyOptional.empty(); }
	public void invalidateCaps() {}
	public void reviveCaps() {}
}
