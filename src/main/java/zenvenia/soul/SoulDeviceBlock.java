/*
 * Shared block for soul devices. The subclass supplies the block entity type and tick, the device
 * class, and a handler for when the block is broken. Using the block on the server opens
 * SoulDeviceMenu at its position. Removing it hands the device entity to the handler before the
 * superclass call.
 */
package zenvenia.soul;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

import zenvenia.node.NodeDeviceBlock;

/** The inspiratron's and the soul extractor's block: use opens the soul device menu, removal drops what the device holds. */
abstract class SoulDeviceBlock<T extends BlockEntity> extends NodeDeviceBlock<T> {
    private final Class<T> device;
    private final Consumer<T> broken;

    SoulDeviceBlock(Supplier<BlockEntityType<T>> type, Consumer<T> tick, Class<T> device, Consumer<T> broken) {
        super(Properties.m_284310_().m_60913_(3.0F, 6.0F).m_60955_(), type, tick);
        this.device = device;
        this.broken = broken;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand,
            BlockHitResult hit) {
        // The menu opens only if the block entity is the expected device. The position is sent
        // along to the client, where SoulDeviceMenu's buffer constructor reads it back.
        if (player instanceof ServerPlayer server && device.isInstance(level.m_7702_(pos))) {
            NetworkHooks.openScreen(server, new SimpleMenuProvider((id, inventory, viewer) ->
                    new SoulDeviceMenu(id, inventory, pos), m_49954_()), pos);
        }
        // Returns the side-dependent result whether or not a menu opened.
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState replaced, boolean moved) {
        // The contents drop only when the block itself is gone, not on a state change.
        BlockEntity entity = level.m_7702_(pos);
        // The isInstance check guards the cast, so any other block entity at this position is
        // ignored.
        if (!state.m_60713_(replaced.m_60734_()) && device.isInstance(entity)) broken.accept(device.cast(entity));
        super.m_6810_(state, level, pos, replaced, moved);
    }
}
