/*
 * Defines the infused wolf as a plain wolf subtype, plus a helper that adds vis to the casting
 * wand a player holds in the main hand. chargePlayer raises each primal aspect by CHARGE, capped
 * at that wand's capacity.
 */
package zenvenia.creature;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import tc4revival.aspect.Aspect;
import tc4revival.aspect.TCAspects;
import tc4revival.content.CastingWandItem;

/** The infused wolves; a familiar's aura also charges the wand its players hold. */
public class InfusedWolf extends Wolf {
    /** Vis added per primal on each charge. */
    static final int CHARGE = 1;

    public InfusedWolf(EntityType<? extends Wolf> type, Level level) {
        super(type, level);
    }

    /** Tops up each primal of the casting wand in the player's main hand, up to its capacity. */
    public static void chargePlayer(Player player) {
        ItemStack held = player.m_21205_();
        // Any other item, or an empty hand, leaves the player unchanged.
        if (!(held.m_41720_() instanceof CastingWandItem wand)) return;
        int capacity = wand.capacity(held);
        // Each primal gains CHARGE and is then clamped: with capacity 50, a primal at 49 becomes
        // 50 and a primal at 50 stays 50.
        for (Aspect primal : TCAspects.catalog().primals())
            wand.setVis(held, primal, Math.min(capacity, wand.vis(held, primal) + CHARGE));
    }
}
