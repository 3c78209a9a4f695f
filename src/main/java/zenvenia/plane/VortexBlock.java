/*
 * Routes the rift block's events to its VortexEntity. The entity ticks on both sides, a server
 * player's use goes to extract, and removal of the block goes to removedWithEscrow.
 */
package zenvenia.plane;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/** The rift block: invisible, without loot, its block entity ticking on both sides. */
public final class VortexBlock extends Block implements EntityBlock {
    public VortexBlock() {
        super(BlockBehaviour.Properties.m_284310_().m_60910_().m_60955_().m_222994_());
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new VortexEntity(pos, state);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // The ticker is returned for any block entity type and cast, so it relies on the block
        // entity here being a VortexEntity.
        return (BlockEntityTicker<T>) (BlockEntityTicker<VortexEntity>) (l, pos, s, vortex) -> vortex.tick();
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.INVISIBLE;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Only a server player acts: CONSUME when extract reports success, otherwise PASS so other
        // interactions can run.
        if (player instanceof ServerPlayer server && level.m_7702_(pos) instanceof VortexEntity vortex)
            return vortex.extract(server) ? InteractionResult.CONSUME : InteractionResult.PASS;
        // Every other case returns the result chosen by which side the level is on.
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState next, boolean moved) {
        // Runs only when the block becomes a different block, not on a state change of the same
        // block. It runs before the superclass handles removal, so the block entity is still
        // reachable here.
        if (!state.m_60713_(next.m_60734_()) && level.m_7702_(pos) instanceof VortexEntity vortex) vortex.removedWithEscrow();
        super.m_6810_(state, level, pos, next, moved);
    }
}
