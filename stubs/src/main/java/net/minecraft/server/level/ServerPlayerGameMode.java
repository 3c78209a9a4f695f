// Stand-in for Minecraft's ServerPlayerGameMode, written from this project's callers.
package net.minecraft.server.level;

import net.minecraft.world.level.*;

public class ServerPlayerGameMode {
	final ServerPlayer player;
	GameType mode = GameType.SURVIVAL;

	public ServerPlayerGameMode(ServerPlayer p) { player = p; }

	public GameType m_9290_() { return mode; }
	public boolean m_143473_(GameType t) {
		if (t == mode) return false;
		mode = t;
		var a = player.m_150110_();
		a.f_35937_ = a.f_35934_ = t == GameType.CREATIVE || t == GameType.SPECTATOR;
		a.f_35938_ = t == GameType.SURVIVAL || t == GameType.CREATIVE;
		return true;
	}
}
