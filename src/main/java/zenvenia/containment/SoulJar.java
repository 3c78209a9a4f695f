/*
 * Builds creature jars marked as holding a bound soul for a profession id, and tests jar contents
 * for that mark. The mark sits in the same root tag that CreatureJar uses for a saved creature,
 * under the SoulJar key.
 */
package zenvenia.containment;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import zenvenia.Horizons;

/** A creature jar holding a bound soul, marked {SoulJar:{Profession:id}} in the jar contents. */
public final class SoulJar {
    private SoulJar() {}

    public static ItemStack create(ResourceLocation profession) {
        var soul = new CompoundTag();
        // The id is stored as the text form of the resource location.
        soul.m_128359_("Profession", profession.toString());
        var contents = new CompoundTag();
        contents.m_128365_("SoulJar", soul);
        var stack = new ItemStack(Horizons.CREATURE_JAR_ITEM.get());
        // The marker becomes the jar's root tag, so CreatureJar.empty reports false for this jar.
        stack.m_41751_(contents);
        return stack;
    }

    public static boolean contains(CompoundTag contents) {
        // 10 is the compound tag type.
        return contents.m_128425_("SoulJar", 10);
    }
}
