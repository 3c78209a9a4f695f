/*
 * Defines a casting wand item that stacks to one, and makes new stacks that already hold every
 * primal aspect at full capacity.
 */
package zenvenia.focus;

import net.minecraft.world.item.ItemStack;

import tc4revival.aspect.Aspect;
import tc4revival.aspect.TCAspects;
import tc4revival.content.CastingWandItem;

/** A casting wand made by a rift from a crystal wand; it comes charged. */
public final class DisposableWandItem extends CastingWandItem {
    public DisposableWandItem() {
        super(new Properties().m_41487_(1));
    }

    /** A wand holding its full capacity of every primal. */
    public ItemStack full() {
        ItemStack stack = new ItemStack(this);
        // Capacity is read from the new stack itself, so each primal is set to that stack's own
        // limit.
        for (Aspect primal : TCAspects.catalog().primals()) setVis(stack, primal, capacity(stack));
        return stack;
    }
}
