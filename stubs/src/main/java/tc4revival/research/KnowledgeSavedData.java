// Stand-in for the parent mod's per-player research and warp, written from this project's callers.
package tc4revival.research;

import java.util.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraftforge.network.*;
import tc4revival.network.*;

public class KnowledgeSavedData {
	static Map<MinecraftServer, KnowledgeSavedData> BY_SERVER = new WeakHashMap<>();
	Map<UUID, Set<String>> research = new HashMap<>();
	Map<UUID, Integer> warp = new HashMap<>();
	public static KnowledgeSavedData get(MinecraftServer s) { return BY_SERVER.computeIfAbsent(s, k -> new KnowledgeSavedData()); }
	public Optional<PlayerKnowledge> snapshot(UUID p) { return Optional.ofNullable(research.get(p)).map(s -> new PlayerKnowledge(Set.copyOf(s))); }
	public void grant(ServerPlayer p, String key) { research.computeIfAbsent(p.m_20148_(), k -> new HashSet<>()).add(key); sync(p); }
	public void sync(ServerPlayer p) { TCNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> p), snapshot(p.m_20148_()).orElse(new PlayerKnowledge(Set.of()))); }
	public int warp(UUID p) { return warp.getOrDefault(p, 0); }
	public void setWarp(UUID p, int n) { warp.put(p, Math.max(0, n)); }
}
