/*
 * The transduction amplifier block is a NodeDeviceBlock bound to its block entity type. It faces
 * the face it was placed against, and its tick runs only on the server. The entity type is passed
 * as a supplier, so it is looked up only once the registry holds it.
 */
package zenvenia.node;

import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

import zenvenia.Horizons;

public final class TransductionAmplifierBlock extends NodeDeviceBlock<TransductionAmplifierEntity> {
    /** The clicked face, so the node the amplifier works on lies behind it. */
    public static final DirectionProperty FACING = BlockStateProperties.f_61372_;

    public TransductionAmplifierBlock() {
        // Hardness 3, blast resistance 6, no occlusion.
        super(Properties.m_284310_().m_60913_(3.0F, 6.0F).m_60955_(),
                () -> Horizons.TRANSDUCTION_AMPLIFIER_ENTITY.get(), TransductionAmplifierEntity::tick);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // FACING must be added to the state definition before getStateForPlacement can set it.
        builder.m_61104_(FACING);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Placing on top of a block gives UP, so the clicked block lies behind the amplifier,
        // below it.
        return m_49966_().m_61124_(FACING, context.m_43719_());
    }

    @Override
    public <E extends BlockEntity> BlockEntityTicker<E> m_142354_(Level level, BlockState state, BlockEntityType<E> type) {
        // Its tick works on the server only.
        return level.f_46443_ ? null : super.m_142354_(level, state, type);
    }
}
