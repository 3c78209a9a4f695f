/*
 * Light-emitting beacon block whose use binds the player to its block entity on the server. On the
 * client it only shows an arc from the player's eyes to just above the block centre, and only when
 * binding would succeed.
 */
package zenvenia.soul;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;

import tc4revival.client.EldritchArcEffects;

import zenvenia.Horizons;
import zenvenia.node.NodeDeviceBlock;

public final class SoulBeaconBlock extends NodeDeviceBlock<SoulBeaconEntity>
{
	public SoulBeaconBlock()
	{
		// Strength 7 for both values and light 15 in every state; the node callback does nothing.
		super(Properties.m_284310_().m_60913_(7.0F, 7.0F)
			.m_60953_(state -> 15)
			.m_60918_(SoundType.f_56743_), () -> Horizons.SOUL_BEACON_ENTITY.get(), node -> {});
	}

	@Override
	public InteractionResult m_6227_(BlockState state, Level level, BlockPos position,
		Player player, InteractionHand hand, BlockHitResult hit)
	{
		if (level.m_7702_(position) instanceof SoulBeaconEntity beacon)
		{
			if (player instanceof ServerPlayer server)
				beacon.bind(server);
			else if (level.f_46443_ && beacon.canBind(player))
				DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
					() -> () -> EldritchArcEffects.emit(level, player.m_146892_(),
						position.m_252807_().m_82520_(0.0D, 0.25D, 0.0D), 0.05F, 1.0F, 0.05F, 0.5F));
		}
		// Reports side-dependent success even when no beacon entity is found.
		return InteractionResult.m_19078_(level.f_46443_);
	}
}
