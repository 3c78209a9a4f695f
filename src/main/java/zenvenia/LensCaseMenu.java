/*
 * A menu of only the player's 36 slots; the extra data buffer is accepted but not read.
 */
package zenvenia;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;


/** The player inventory only. */
public final class LensCaseMenu extends PlayerInventoryMenu {
    public LensCaseMenu(int id, Inventory inventory, FriendlyByteBuf data) {
        super(Horizons.LENS_CASE_MENU.get(), id);
        addPlayerSlots(inventory);
    }
}
