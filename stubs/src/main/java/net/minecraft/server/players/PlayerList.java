// Stand-in for Minecraft 1.20.1 PlayerList, written from this project's callers.
package net.minecraft.server.players;

import com.mojang.authlib.*;
import java.nio.charset.*;
import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.levelgen.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.player.*;

public class PlayerList {
	MinecraftServer server;
	List<ServerPlayer> players = new ArrayList<>();
	public PlayerList(MinecraftServer s) { server = s; }
	public ServerPlayer m_11259_(UUID id) { return players.stream().filter(p -> p.m_20148_().equals(id)).findFirst().orElse(null); }
	public ServerPlayer standInLogin(String name) {
		ServerPlayer p = spawn(new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name));
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(p));
		return p;
	}
	private ServerPlayer spawn(GameProfile profile) {
		ServerLevel level = server.m_129783_();
		ServerPlayer p = new ServerPlayer(server, level, profile);
		p.m_7678_(0.5, level.m_6924_(Heightmap.Types.MOTION_BLOCKING, 0, 0), 0.5, 0, 0);
		players.add(p);
		level.m_7967_(p);
		return p;
	}
	public ServerPlayer m_11236_(ServerPlayer old, boolean keepEverything) {
		players.remove(old);
		old.m_9236_().standInRemove(old);
		// Always the overworld spawn column here, not the player's respawn point.
		ServerPlayer p = spawn(old.m_36316_());
		p.m_20234_(old.m_19879_());
		p.m_9015_(old, keepEverything);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(p, old, !keepEverything));
		// Always false here; the real respawn passes keepEverything.
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(p, false));
		return p;
	}
	public void standInChangedDimension(ServerPlayer p, ResourceKey<Level> from) { MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(p, from, p.m_9236_().m_46472_())); }
}
