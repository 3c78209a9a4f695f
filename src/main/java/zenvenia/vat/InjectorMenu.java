/*
 * A screen menu holding nothing but the player's inventory slots, built from the registered
 * injector menu type and the window id.
 */
package zenvenia.vat;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

import zenvenia.Horizons;
import zenvenia.PlayerInventoryMenu;

/** The player inventory only. */
public final class InjectorMenu extends PlayerInventoryMenu {
    public InjectorMenu(int id, Inventory inventory, FriendlyByteBuf data) {
        super(Horizons.INJECTOR_MENU.get(), id);
        addPlayerSlots(inventory);
    }
}
