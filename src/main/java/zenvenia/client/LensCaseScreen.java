/*
 * The lens case's container screen, drawing textures/gui/lens_case.png and slot frames at the
 * unchanged screen size.
 */
package zenvenia.client;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

import zenvenia.LensCaseMenu;

public final class LensCaseScreen extends SlottedScreen<LensCaseMenu> {
    public LensCaseScreen(LensCaseMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title, "lens_case");
    }
}
