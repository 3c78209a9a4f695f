/*
 * Plugs the inspiratron's block entity type, tick and break handler into the shared soul device
 * block, and limits its ticking to the client.
 */
package zenvenia.soul;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import zenvenia.Horizons;

public final class InspiratronBlock extends SoulDeviceBlock<InspiratronEntity> {
    public InspiratronBlock() {
        // The entity type is read through a supplier, so it is resolved only when first needed.
        super(() -> Horizons.INSPIRATRON_ENTITY.get(), InspiratronEntity::tick, InspiratronEntity.class, InspiratronEntity::broken);
    }

    @Override
    public <E extends BlockEntity> BlockEntityTicker<E> m_142354_(Level level, BlockState state, BlockEntityType<E> type) {
        // Its tick only turns the brain, on the client.
        return level.f_46443_ ? super.m_142354_(level, state, type) : null;
    }
}
