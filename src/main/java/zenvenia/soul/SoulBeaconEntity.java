/*
 * Records itself as a player's soul beacon by storing its dimension and packed position in that
 * player's persistent data.
 */
package zenvenia.soul;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

import tc4revival.content.TCSounds;

import zenvenia.Horizons;

public final class SoulBeaconEntity extends BlockEntity
{
	public SoulBeaconEntity(BlockPos position, BlockState state)
	{
		super(Horizons.SOUL_BEACON_ENTITY.get(), position, state);
	}

	boolean canBind(Player player)
	{
		// Requires the same level, a player within 8 blocks of the block centre (squared distance
		// 64), this entity still live at its position, and m_5833_ false for the player; the block
		// runs the same test on the client for the arc.
		return m_58904_() != null
			&& player.m_9236_() == m_58904_()
			&& player.m_20238_(m_58899_().m_252807_()) <= 64.0D
			&& m_58904_().m_7702_(m_58899_()) == this
			&& !player.m_5833_();
	}

	public boolean bind(ServerPlayer player)
	{
		if (!canBind(player)) return false;

		var tag = new CompoundTag();
		tag.m_128359_("Dimension", m_58904_().m_46472_().m_135782_().toString());
		tag.m_128356_("Position", m_58899_().m_121878_());
		// Overwrites any earlier binding under the same key, so a player holds at most one beacon.
		player.getPersistentData().m_128365_("thaumichorizons:soul_beacon", tag);
		player.m_5661_(Component.m_237115_("thaumichorizons.setBeacon")
			.m_130944_(ChatFormatting.GRAY, ChatFormatting.ITALIC), false);
		m_58904_().m_5594_(null, m_58899_(), TCSounds.ZAP.get(), SoundSource.BLOCKS, 1.0F, 1.0F);
		return true;
	}

	/**
	 * Infinite box so the beacon is never culled from rendering.
	 */
	@Override public AABB getRenderBoundingBox() { return INFINITE_EXTENT_AABB; }
}
