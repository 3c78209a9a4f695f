package zenvenia.soul;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

import zenvenia.Horizons;
import zenvenia.node.NodeDeviceBlock;

public final class InspiratronBlock extends NodeDeviceBlock<InspiratronEntity> {
    public InspiratronBlock() {
        super(Properties.m_284310_().m_60913_(3.0F, 6.0F).m_60955_(), () -> Horizons.INSPIRATRON_ENTITY.get(),
                InspiratronEntity::tick);
    }

    @Override
    public <E extends BlockEntity> BlockEntityTicker<E> m_142354_(Level level, BlockState state, BlockEntityType<E> type) {
        // Its tick only turns the brain, on the client.
        return level.f_46443_ ? super.m_142354_(level, state, type) : null;
    }

    // unresolved: the soul device menu opens from here, as only its shared name says.
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand,
            BlockHitResult hit) {
        if (player instanceof ServerPlayer server && level.m_7702_(pos) instanceof InspiratronEntity) {
            NetworkHooks.openScreen(server, new SimpleMenuProvider((id, inventory, viewer) ->
                    new SoulDeviceMenu(id, inventory, pos), m_49954_()), pos);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState replaced, boolean moved) {
        // The inventory drops only when the block itself is gone, not on a state change.
        if (!state.m_60713_(replaced.m_60734_()) && level.m_7702_(pos) instanceof InspiratronEntity inspiratron) {
            inspiratron.broken();
        }
        super.m_6810_(state, level, pos, replaced, moved);
    }
}
