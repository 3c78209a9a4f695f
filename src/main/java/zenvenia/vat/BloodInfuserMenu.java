/*
 * A screen menu whose only slots are the player's inventory, added once the registered menu type
 * and window id are set.
 */
package zenvenia.vat;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

import zenvenia.Horizons;
import zenvenia.PlayerInventoryMenu;

/** The player inventory only. */
public final class BloodInfuserMenu extends PlayerInventoryMenu {
    public BloodInfuserMenu(int id, Inventory inventory, FriendlyByteBuf data) {
        super(Horizons.BLOOD_INFUSER_MENU.get(), id);
        addPlayerSlots(inventory);
    }
}
