// Stand-in for Forge's PacketDistributor, written from this project's callers.
package net.minecraftforge.network;

import java.util.function.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.chunk.*;

public class PacketDistributor<T> {
	/**
	 * A fixed 10-chunk square in the same level stands in for the server's entity and chunk
	 * tracking that Forge's targets use.
	 */
	static boolean near(ServerPlayer p, Level level, ChunkPos c) {
		ChunkPos at = new ChunkPos(p.m_20183_());
		return p.m_9236_() == level && Math.max(Math.abs(at.f_45578_ - c.f_45578_), Math.abs(at.f_45579_ - c.f_45579_)) <= 10;
	}
	public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(t -> p -> p == t);
	public static final PacketDistributor<Entity> TRACKING_ENTITY = new PacketDistributor<>(e -> p -> p != e && near(p, e.m_9236_(), new ChunkPos(e.m_20183_())));
	public static final PacketDistributor<LevelChunk> TRACKING_CHUNK = new PacketDistributor<>(c -> p -> near(p, c.m_62953_(), c.m_7697_()));
	public static final PacketDistributor<ResourceKey<Level>> DIMENSION = new PacketDistributor<>(k -> p -> p.m_9236_().m_46472_().equals(k));

	private Function<T, PacketTarget> targets;
	PacketDistributor(Function<T, PacketTarget> targets) { this.targets = targets; }
	public PacketTarget with(Supplier<T> input) { return targets.apply(input.get()); }
	public interface PacketTarget { boolean standInReaches(ServerPlayer player); }
}
