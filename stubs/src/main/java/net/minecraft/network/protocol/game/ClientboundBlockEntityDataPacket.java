// Stand-in for Minecraft's ClientboundBlockEntityDataPacket, written from this project's callers.
package net.minecraft.network.protocol.game;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.protocol.*;
import net.minecraft.world.level.block.entity.*;

public record ClientboundBlockEntityDataPacket(BlockPos m_131705_, CompoundTag m_131708_) implements Packet<ClientGamePacketListener> { // pos, tag
	/**
	 * The real packet also carries the block entity type.
	 */
	public static ClientboundBlockEntityDataPacket m_195640_(BlockEntity be) { var tag = be.m_5995_(); return new ClientboundBlockEntityDataPacket(be.m_58899_(), tag.m_128456_() ? null : tag); } // create, from getUpdateTag (null when empty)
}
