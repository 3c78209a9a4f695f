/*
 * The vat block creates the vat's block entity and runs its tick only on the server. Right-clicks
 * go to the entity's jar, effigy and menu actions. When the block is replaced by a different
 * block, the entity is told before removal so its contents drop.
 */
package zenvenia.vat;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import zenvenia.Horizons;

public final class VatBlock extends Block implements EntityBlock {
    public VatBlock() {
        super(Properties.m_284310_().m_60913_(2.0F, 6.0F).m_60955_());
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new VatEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // Client levels and other entity types get no ticker, so VatEntity.tick runs only on the
        // server; the cast relies on the type check before it.
        return level.f_46443_ || type != Horizons.VAT_ENTITY.get() ? null : (l, pos, s, entity) -> ((VatEntity) entity).tick();
    }

    /** A creature jar moves a body in or out, sneaking takes a ready effigy, anything else opens the vat. */
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // The client reports success at once, and all state changes happen on the server.
        if (level.f_46443_) return InteractionResult.SUCCESS;
        if (!(level.m_7702_(pos) instanceof VatEntity vat) || !(player instanceof ServerPlayer server)) return InteractionResult.PASS;
        ItemStack held = player.m_21120_(hand);
        if (held.m_150930_(Horizons.CREATURE_JAR_ITEM.get())) vat.useJar(server, held);
        else if (!player.m_6144_() || !vat.enterEffigy(server)) vat.open(server);
        return InteractionResult.CONSUME;
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState next, boolean moving) {
        // Only a change to a different block counts as breaking; a new state of the same block
        // keeps the entity and its contents.
        if (!state.m_60713_(next.m_60734_()) && level.m_7702_(pos) instanceof VatEntity vat) vat.broken();
        super.m_6810_(state, level, pos, next, moving);
    }
}
