/*
 * Decides what the vat's sample slot accepts: only blood samples, which VatEntity.grow checks
 * before it starts a clone or an effigy.
 */
package zenvenia.vat;

import net.minecraft.world.item.ItemStack;

import zenvenia.Horizons;

/** What the vat's sample slot accepts. */
public final class VatClone {
    private VatClone() {}

    public static boolean input(ItemStack stack) {
        return stack.m_150930_(Horizons.BLOOD_SAMPLE.get());
    }
}
