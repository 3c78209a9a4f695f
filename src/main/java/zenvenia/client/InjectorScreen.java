/*
 * The injector's container screen, drawing textures/gui/injector.png and slot frames at the
 * unchanged screen size.
 */
package zenvenia.client;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

import zenvenia.vat.InjectorMenu;

public final class InjectorScreen extends SlottedScreen<InjectorMenu> {
    public InjectorScreen(InjectorMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title, "injector");
    }
}
