/*
 * The blood infuser's container screen; it draws textures/gui/blood_infuser.png with a frame under
 * every slot, as the shared slotted screen does.
 */
package zenvenia.client;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

import zenvenia.vat.BloodInfuserMenu;

public final class BloodInfuserScreen extends SlottedScreen<BloodInfuserMenu> {
    public BloodInfuserScreen(BloodInfuserMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title, "blood_infuser");
    }
}
