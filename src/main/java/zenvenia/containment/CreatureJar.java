/*
 * Turns a mob into a jar item whose root tag is the mob's saved data, and reads that creature back
 * from a jar or from a bare contents tag. It also tests whether a stack is an empty jar, and swaps
 * one empty jar in a player's hands for a filled one. bottle and readContents are the two halves
 * of one round trip: the root tag that bottle stores is what readContents turns back into an
 * entity.
 */
package zenvenia.containment;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import zenvenia.Horizons;

/** Creature jar items. The item's root tag is the jar contents: a saved creature, or a marker. */
public final class CreatureJar {
    private CreatureJar() {}

    /** A jar holding the mob's save (id, UUID, ForgeData); EMPTY when the mob cannot be saved. The mob stays. */
    public static ItemStack bottle(Mob mob) {
        var contents = new CompoundTag();
        // When the save reports failure, the partly filled tag is dropped and EMPTY tells the
        // caller that nothing was bottled.
        if (!mob.m_20223_(contents)) return ItemStack.f_41583_;
        var stack = new ItemStack(Horizons.CREATURE_JAR_ITEM.get());
        stack.m_41751_(contents);
        return stack;
    }

    /** The saved creature with its UUID, or null when the contents hold no living entity. */
    public static LivingEntity readContents(CompoundTag contents, Level level) {
        // An empty tag, as an empty jar or a freshly placed plain jar has, gives null without
        // trying to build an entity.
        if (contents.m_128456_()) return null;
        try {
            // Contents that build no entity, or a non-living one, also give null, so callers need
            // only one null check.
            return EntityType.m_20642_(contents, level).orElse(null) instanceof LivingEntity living ? living : null;
        } catch (RuntimeException e) {
            // Contents that make entity creation throw are treated like an empty jar instead of
            // failing the caller.
            return null;
        }
    }

    public static LivingEntity read(ItemStack stack, Level level) {
        // A stack with no tag holds nothing; otherwise its whole root tag is read as the contents.
        return stack.m_41782_() ? readContents(stack.m_41783_(), level) : null;
    }

    public static boolean empty(ItemStack stack) {
        // Only the jar item counts, and it is empty with no tag or an empty root tag, so a soul
        // jar, whose tag holds SoulJar, is not empty.
        return stack.m_150930_(Horizons.CREATURE_JAR_ITEM.get()) && (!stack.m_41782_() || stack.m_41783_().m_128456_());
    }

    /** Takes one jar from {@code empty} (none in creative), then gives {@code filled} or drops it. */
    public static boolean exchange(ServerPlayer player, ItemStack empty, ItemStack filled) {
        // Nothing changes when either stack is empty, for example when bottle returned EMPTY.
        if (empty.m_41619_() || filled.m_41619_()) return false;
        // Creative players keep their empty jar.
        if (!player.m_150110_().f_35937_) empty.m_41774_(1);
        // With no room in the inventory, the filled jar is dropped in the world at the player
        // instead.
        if (!player.m_150109_().m_36054_(filled)) player.m_36176_(filled, false);
        return true;
    }
}
