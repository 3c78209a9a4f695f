/*
 * A plain item type with no behaviour beyond the base item.
 */
package zenvenia.golem;

import net.minecraft.world.item.Item;

/** The golem placer; its tag may hold golem markers ("markers") and a block look ("BlockAppearance"). */
public final class AnimatedGolemPlacerItem extends Item {
    public AnimatedGolemPlacerItem(Properties properties) {
        super(properties);
    }
}
