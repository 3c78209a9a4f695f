/*
 * A menu holding only the player's inventory slots, built from the registered vis dynamo menu
 * type; the extra buffer data is not read.
 */
package zenvenia.node;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

import zenvenia.Horizons;
import zenvenia.PlayerInventoryMenu;

/** The vis dynamo has no item handler, so its menu holds the player inventory only. */
public final class VisDynamoMenu extends PlayerInventoryMenu {
    public VisDynamoMenu(int id, Inventory inventory, FriendlyByteBuf data) {
        super(Horizons.VIS_DYNAMO_MENU.get(), id);
        addPlayerSlots(inventory);
    }
}
