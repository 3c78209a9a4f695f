/*
 * Lets a player bottle a stored soul by using an empty creature jar on the soulforge; the forge's
 * entity ticks through the shared node device block.
 */
package zenvenia.soul;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import zenvenia.Horizons;
import zenvenia.containment.CreatureJar;
import zenvenia.node.NodeDeviceBlock;

public final class SoulforgeBlock extends NodeDeviceBlock<SoulforgeEntity> {
    public SoulforgeBlock() {
        super(Properties.m_284310_().m_60913_(3.0F, 6.0F).m_60955_(), () -> Horizons.SOULFORGE_ENTITY.get(),
                SoulforgeEntity::tick);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand,
            BlockHitResult hit) {
        // Only an empty creature jar is taken; the server bottles a stored soul into it.
        var held = player.m_21120_(hand);
        // Anything else passes, so normal item use or placement still happens.
        if (!held.m_150930_(Horizons.CREATURE_JAR_ITEM.get()) || !CreatureJar.empty(held)) return InteractionResult.PASS;
        if (player instanceof ServerPlayer server && level.m_7702_(pos) instanceof SoulforgeEntity forge) {
            // Bottling runs only on the server, with the forge found at this position and the held
            // jar.
            forge.bottle(server, held);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
