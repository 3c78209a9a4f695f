// Stand-in for Minecraft's ClientboundAddEntityPacket, written from this project's callers.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;

/**
 * Only id and position; the real packet carries more.
 */
public record ClientboundAddEntityPacket(int id, Vec3 position) implements Packet<ClientGamePacketListener> {
	public ClientboundAddEntityPacket(Entity entity) { this(entity.m_19879_(), entity.m_20182_()); }
}
