/*
 * Links the amulet to an item mirror by writing the mirror's level and position into the used
 * stack's tag when the amulet is used on one.
 */
package zenvenia.soul;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;

import tc4revival.content.ItemMirrorBlockEntity;

/**
 * A curio (worn through the curios necklace tag). Used on an item mirror it links to that
 * mirror, as the hand mirror does; MirrorAmulet sends the wearer's items there on death.
 */
public final class MirrorAmuletItem extends Item {
    public MirrorAmuletItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        var level = context.m_43725_();
        var pos = context.m_8083_();
        // Any other block passes, leaving the use to other handlers.
        if (!(level.m_7702_(pos) instanceof ItemMirrorBlockEntity)) return InteractionResult.PASS;
        // Only the server writes the tag; both sides return the same side-dependent result.
        if (!level.f_46443_) {
            // The keys ItemMirrorItem.destination reads and MirrorAmulet erases when the mirror is
            // gone: the dimension id (also as dimname) and the mirror's coordinates.
            var tag = context.m_43722_().m_41784_();
            var dimension = level.m_46472_().m_135782_().toString();
            tag.m_128359_("linkDimension", dimension);
            tag.m_128405_("linkX", pos.m_123341_());
            tag.m_128405_("linkY", pos.m_123342_());
            tag.m_128405_("linkZ", pos.m_123343_());
            tag.m_128359_("dimname", dimension);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
