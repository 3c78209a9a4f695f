/*
 * The essentia dynamo's block entity has all of the dynamo's animation behaviour, registered under
 * its own block entity type.
 */
package zenvenia.node;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

import zenvenia.Horizons;

public final class EssentiaDynamoEntity extends DynamoEntity {
    public EssentiaDynamoEntity(BlockPos pos, BlockState state) {
        super(Horizons.ESSENTIA_DYNAMO_ENTITY.get(), pos, state);
    }
}
