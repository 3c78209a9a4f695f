/*
 * A wand focus that places a light block against the face of the block a cast hits. It reports a
 * fixed colour taken from SHADE, and the placed light carries that same shade in its state. A
 * potency upgrade on the casting wand switches to the solar light. Only the server places the
 * block, while both sides return a success result.
 */
package zenvenia.focus;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

import tc4revival.content.CastingWandItem;
import tc4revival.content.FocusUpgrade;

import thaumcraft.api.wands.ItemFocusBasic;

import zenvenia.Horizons;

/** Places magical lights; the only source of the light blocks. */
public final class IlluminationFocusItem extends ItemFocusBasic {
    /** The light's shade on placement. */
    static final int SHADE = 11;

    /** The sixteen text colours, by shade: 0 is black, 15 white. */
    public static int rgb(int shade) {
        // floorMod keeps any int within 0..15, so -1 maps to 15 and 17 to 1; the formatting with
        // that id supplies the colour.
        Integer color = ChatFormatting.m_126647_(Math.floorMod(shade, 16)).m_126665_();
        // White is used when the formatting has no colour value.
        return color == null ? 0xFFFFFF : color;
    }

    @Override
    public int color(ItemStack focus) {
        return rgb(SHADE);
    }

    /** Lights the free block at the face hit; a focus with the potency upgrade makes solar light. */
    @Override
    public InteractionResultHolder<ItemStack> cast(ItemStack stack, Level level, Player player, InteractionHand hand, BlockHitResult hit) {
        // A missing hit, or one that is not on a block, passes so that other handling can run.
        if (hit == null || hit.m_6662_() != HitResult.Type.BLOCK) return InteractionResultHolder.m_19098_(stack);
        // The light goes into the neighbour on the hit face, not into the block that was hit.
        BlockPos pos = hit.m_82425_().m_121945_(hit.m_82434_());
        // The cast fails when that neighbour is not an empty block.
        if (!level.m_46859_(pos)) return InteractionResultHolder.m_19100_(stack);
        if (!level.f_46443_) {
            // The upgrade is read from the stack passed to cast, and only counts when that stack
            // is a casting wand.
            boolean solar = stack.m_41720_() instanceof CastingWandItem wand && wand.focusUpgrade(stack, FocusUpgrade.POTENCY) > 0;
            LightBlock light = (solar ? Horizons.SOLAR_LIGHT : Horizons.LIGHT).get();
            // Flag 3 updates neighbours and sends the change to clients.
            level.m_7731_(pos, light.m_49966_().m_61124_(LightBlock.SHADE, SHADE), 3);
        }
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }
}
