package zenvenia.soul;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

import zenvenia.Horizons;
import zenvenia.node.NodeDeviceBlock;

public final class SoulExtractorBlock extends NodeDeviceBlock<SoulExtractorEntity> {
    public SoulExtractorBlock() {
        super(Properties.m_284310_().m_60913_(3.0F, 6.0F).m_60955_(), () -> Horizons.SOUL_EXTRACTOR_ENTITY.get(),
                SoulExtractorEntity::tick);
    }

    // unresolved: the soul device menu opens from here, as only its shared name says.
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand,
            BlockHitResult hit) {
        if (player instanceof ServerPlayer server && level.m_7702_(pos) instanceof SoulExtractorEntity) {
            NetworkHooks.openScreen(server, new SimpleMenuProvider((id, inventory, viewer) ->
                    new SoulDeviceMenu(id, inventory, pos), m_49954_()), pos);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState replaced, boolean moved) {
        // The input drops only when the block itself is gone, not on a state change.
        if (!state.m_60713_(replaced.m_60734_()) && level.m_7702_(pos) instanceof SoulExtractorEntity extractor) {
            extractor.broken();
        }
        super.m_6810_(state, level, pos, replaced, moved);
    }
}
