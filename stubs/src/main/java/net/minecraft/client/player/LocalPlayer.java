// Stand-in for Minecraft's LocalPlayer, written from this project's callers.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.player.*;

/**
 * Copies a ServerPlayer's id and place; its creative and spectator checks ask that player, not
 * client state.
 */
public class LocalPlayer extends Player {
	public final ServerPlayer standInServer;
	public LocalPlayer(ClientLevel level, ServerPlayer from) {
		super(level, from.m_20183_(), from.m_146908_(), from.m_36316_());
		standInServer = from;
		m_20234_(from.m_19879_());
		m_7678_(from.m_20185_(), from.m_20186_(), from.m_20189_(), from.m_146908_(), from.m_146909_());
	}
	@Override public boolean m_7500_() { return standInServer.m_7500_(); }
	@Override public boolean m_5833_() { return standInServer.m_5833_(); }
}
