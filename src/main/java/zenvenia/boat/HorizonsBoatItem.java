/*
 * Places a boat entity of the greatwood or thaumium type where the player's look meets a surface.
 * The entity is created on both sides so its position and collision box can be checked, but only
 * the server adds it to the world. The server also takes one item from the stack, unless the
 * player's abilities allow instant building.
 */
package zenvenia.boat;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

import zenvenia.Horizons;

/** Places a greatwood boat, or a thaumium one when metal, as the vanilla boat item does. */
public final class HorizonsBoatItem extends Item {
    private final boolean metal;

    public HorizonsBoatItem(boolean metal, Properties properties) {
        super(properties);
        this.metal = metal;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // The boat goes where the player's look meets a block or fluid surface, facing the player's way.
        HitResult hit = m_41435_(level, player, ClipContext.Fluid.ANY);
        // A look that meets no block or fluid surface returns without using the item.
        if (hit.m_6662_() != HitResult.Type.BLOCK) return InteractionResultHolder.m_19098_(stack);
        var boat = (metal ? Horizons.THAUMIUM_BOAT : Horizons.GREATWOOD_BOAT).get().m_20615_(level);
        // A null entity or a spot where the boat's collision box is obstructed fails without
        // spawning anything.
        if (boat == null) return InteractionResultHolder.m_19100_(stack);
        boat.m_7678_(hit.m_82450_().f_82479_, hit.m_82450_().f_82480_, hit.m_82450_().f_82481_, player.m_146908_(), 0.0F);
        if (!level.m_45756_(boat, boat.m_20191_())) return InteractionResultHolder.m_19100_(stack);
        if (!level.f_46443_) {
            level.m_7967_(boat);
            if (!player.m_150110_().f_35937_) stack.m_41774_(1);
        }
        // The result depends on the side, because the client flag is passed in along with the
        // stack.
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }
}
