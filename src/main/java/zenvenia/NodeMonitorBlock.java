/*
 * A node device block that records the face it was placed against and whether it receives redstone
 * power. Placement sets both from the context, and neighbour updates on the server keep ACTIVE in
 * step with the current power. NodeMonitorEntity reads ACTIVE on each tick to decide whether its
 * scanner turns.
 */
package zenvenia;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

import zenvenia.node.NodeDeviceBlock;

public final class NodeMonitorBlock extends NodeDeviceBlock<NodeMonitorEntity> {
    /** The clicked face at placement. */
    public static final DirectionProperty FACING = BlockStateProperties.f_61372_;
    /** True while the block receives redstone power. */
    public static final BooleanProperty ACTIVE = BooleanProperty.m_61465_("active");

    public NodeMonitorBlock() {
        super(Properties.m_284310_().m_60913_(3.0F, 6.0F).m_60955_(), () -> Horizons.NODE_MONITOR_ENTITY.get(),
                NodeMonitorEntity::tick);
        // Default state faces up and is inactive; both properties already exist here because
        // m_7926_ declares them during the superclass constructor.
        m_49959_(f_49792_.m_61090_().m_61124_(FACING, Direction.UP).m_61124_(ACTIVE, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING, ACTIVE);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        return m_49966_().m_61124_(FACING, context.m_43719_())
                .m_61124_(ACTIVE, context.m_43725_().m_276867_(context.m_8083_()));
    }

    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block neighbor, BlockPos from, boolean moving) {
        boolean powered = level.m_276867_(pos);
        // Only the server writes the state, and only when the power actually changed, so repeated
        // neighbour updates send nothing; flag 2 sends the new state to clients.
        if (!level.f_46443_ && state.m_61143_(ACTIVE) != powered) {
            level.m_7731_(pos, state.m_61124_(ACTIVE, powered), 2);
        }
    }
}
