/*
 * An item that lets a player with the instant-build ability, as in creative mode, grant themselves
 * its self-infusion key on the server, if the self-infusion rules accept that key alongside the
 * keys the player already has.
 */
package zenvenia.vat;

import java.util.Set;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class SelfInfusionIconItem extends Item {
    private final String key;

    public SelfInfusionIconItem(String key) {
        super(new Properties());
        this.key = key;
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // Any other player gets a pass, and the stack is left untouched.
        if (!player.m_150110_().f_35937_) return InteractionResultHolder.m_19098_(player.m_21120_(hand));
        if (!level.f_46443_) {
            // Reads the current keys from persistent player data; a refused key fails the use and
            // changes nothing.
            Set<String> types = SelfInfusions.read(player.getPersistentData().m_128469_(SelfInfusions.DATA));
            if (!BodyInfusionTypes.SELF.allows(key, types))
                return InteractionResultHolder.m_19100_(player.m_21120_(hand));
            types.add(key);
            SelfInfusions.replace(player, types);
        }
        return InteractionResultHolder.m_19092_(player.m_21120_(hand), level.f_46443_);
    }
}
