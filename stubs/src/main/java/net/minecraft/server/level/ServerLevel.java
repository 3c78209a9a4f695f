// Stand-in for Minecraft 1.20.1 ServerLevel, written from this project's callers.
package net.minecraft.server.level;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.dimension.*;
import net.minecraft.world.level.storage.*;

public class ServerLevel extends Level {
	// Host-only: gets block entity update packets.
	public static BiConsumer<ServerLevel, ClientboundBlockEntityDataPacket> standInBlockEntitySync;
	MinecraftServer server;
	DimensionDataStorage storage = new DimensionDataStorage();
	public ServerLevel(MinecraftServer s, ResourceKey<Level> key, DimensionType type, List<BlockState> floor) { super(key, type, false, floor); server = s; rules = s.m_129900_(); }
	public MinecraftServer m_7654_() { return server; }
	public DimensionDataStorage m_8895_() { return storage; }
	public List<ServerPlayer> m_6907_() { return m_6443_(ServerPlayer.class, null, p -> true); }
	public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		standInEvents.add(new StandInEvent("particles", particle, x, y, z, count, speed));
		// Counts every player in the level; the real method counts only players within 32 blocks.
		return m_6907_().size();
	}
	public void m_7260_(BlockPos pos, BlockState old, BlockState now, int flags) {
		var be = m_46805_(pos) ? m_7702_(pos) : null;
		if (be != null && standInBlockEntitySync != null && be.m_58483_() instanceof ClientboundBlockEntityDataPacket p) standInBlockEntitySync.accept(this, p);
	}
	public void standInTick() {
		for (ServerPlayer p : m_6907_()) for (int dx = -2; dx <= 2; dx++) for (int dz = -2; dz <= 2; dz++) m_6325_((p.m_20183_().m_123341_() >> 4) + dx, (p.m_20183_().m_123343_() >> 4) + dz);
		super.standInTick();
		for (ServerPlayer p : m_6907_()) p.f_36096_.m_38946_();
	}
}
