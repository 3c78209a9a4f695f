/*
 * A keystone item type, plus a colour reader for keystone stacks.
 */
package zenvenia.plane;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** A keystone; its colour is kept in its tag. */
public final class KeystoneItem extends Item {
    public KeystoneItem(Properties properties) {
        super(properties);
    }

    /** RGB from the tag's Color entry; white when none is stored. */
    public static int color(ItemStack stack) {
        // The mask clears the top byte, so a stored 0xFF112233 reads as 0x112233.
        return stack.m_41782_() && stack.m_41783_().m_128441_("Color") ? stack.m_41783_().m_128451_("Color") & 0xFFFFFF : 0xFFFFFF;
    }
}
