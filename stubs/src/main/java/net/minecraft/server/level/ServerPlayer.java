// Stand-in for Minecraft's ServerPlayer, written from this project's callers.
package net.minecraft.server.level;

import com.mojang.authlib.*;

import net.minecraft.commands.*;
import net.minecraft.core.*;
import net.minecraft.server.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class ServerPlayer extends Player {
	public final MinecraftServer f_8924_;
	public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode(this);

	public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) { super(level, BlockPos.f_121853_, 0, profile); f_8924_ = server; }

	public CommandSourceStack m_20203_() { return new CommandSourceStack(this); }
	public ServerLevel m_284548_() { return (ServerLevel) m_9236_(); }
	public boolean m_7500_() { return f_8941_.m_9290_() == GameType.CREATIVE; }
	public boolean m_5833_() { return f_8941_.m_9290_() == GameType.SPECTATOR; }

	public void m_8999_(ServerLevel to, double x, double y, double z, float yRot, float xRot) {
		m_8127_();
		ServerLevel from = m_284548_();
		if (to != from) from.standInRemove(this);
		setLevel(to);
		m_7678_(x, y, z, yRot, xRot);
		if (to == from) return;
		to.m_7967_(this);
		f_8924_.m_6846_().standInChangedDimension(this, from.m_46472_());
	}

	public void m_9015_(ServerPlayer old, boolean keepEverything) {
		// The keepInventory rule is ignored here; the real method also copies the inventory after
		// a death when that rule is on.
		if (keepEverything) {
			for (int i = 0; i < 41; i++) m_150109_().m_6836_(i, old.m_150109_().m_8020_(i).m_41777_());
			m_21153_(old.m_21223_());
			f_8941_.m_143473_(old.f_8941_.m_9290_());
		}
		if (old.getPersistentData().m_128441_("PlayerPersisted")) getPersistentData().m_128365_("PlayerPersisted", old.getPersistentData().m_128469_("PlayerPersisted").m_6426_());
	}
}
