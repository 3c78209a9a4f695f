/*
 * A block entity with no state or behaviour of its own; its constructor binds it to the type
 * registered in Horizons.
 */
package zenvenia.vat;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import zenvenia.Horizons;

public final class RecombinatorEntity extends BlockEntity {
    public RecombinatorEntity(BlockPos pos, BlockState state) {
        super(Horizons.RECOMBINATOR_ENTITY.get(), pos, state);
    }
}
