/*
 * The soul devices' container screen, drawing textures/gui/soul_device.png and slot frames at the
 * unchanged screen size.
 */
package zenvenia.client;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

import zenvenia.soul.SoulDeviceMenu;

public final class SoulDeviceScreen extends SlottedScreen<SoulDeviceMenu> {
    public SoulDeviceScreen(SoulDeviceMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title, "soul_device");
    }
}
