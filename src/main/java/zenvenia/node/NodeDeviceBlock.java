/*
 * A block bound to one block entity type, which supplies both the entity factory and the ticker.
 * The type is read through a supplier each time it is needed, so the block can be built before the
 * type is registered. Subclasses can narrow the ticker, for example to one side only.
 */
package zenvenia.node;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A block carrying one block entity type, resolved only when first needed, whose tick runs on both
 * sides.
 */
public class NodeDeviceBlock<T extends BlockEntity> extends Block implements EntityBlock {
    private final Supplier<BlockEntityType<T>> type;
    private final Consumer<T> tick;

    public NodeDeviceBlock(Properties properties, Supplier<BlockEntityType<T>> type, Consumer<T> tick) {
        super(properties);
        this.type = type;
        this.tick = tick;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // The entity comes from the type's own factory, so its class matches what the tick
        // consumer expects.
        return type.get().m_155264_(pos, state);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <E extends BlockEntity> BlockEntityTicker<E> m_142354_(Level level, BlockState state, BlockEntityType<E> given) {
        // Only this block's own type gets a ticker, and the unchecked cast relies on that identity
        // check; the tick consumer receives the entity alone.
        return given == type.get() ? (world, pos, current, entity) -> tick.accept((T) entity) : null;
    }
}
