/*
 * Declares the stabilizer block with a facing property set at placement and a block entity that
 * only the server ticks; the beam behaviour itself lives in VortexStabilizerEntity.
 */
package zenvenia.plane;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

/** Points its beam the way the placer looked; the server ticks the beam. */
public final class VortexStabilizerBlock extends Block implements EntityBlock {
    public static final DirectionProperty FACING = BlockStateProperties.f_61372_;

    public VortexStabilizerBlock() {
        super(BlockBehaviour.Properties.m_284310_().m_60913_(3.0F, 6.0F).m_60955_());
        // The default state faces north; the placement state below replaces it.
        m_49959_(f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        return m_49966_().m_61124_(FACING, context.m_7820_());
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new VortexStabilizerEntity(pos, state);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // No ticker is given on the client, so tick runs only on the server. The cast relies on
        // the block entity here being a VortexStabilizerEntity.
        return level.f_46443_ ? null : (BlockEntityTicker<T>) (BlockEntityTicker<VortexStabilizerEntity>) (l, pos, s, stabilizer) -> stabilizer.tick();
    }
}
