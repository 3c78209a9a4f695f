/*
 * The vis dynamo's container screen, drawing textures/gui/vis_dynamo.png and slot frames at the
 * unchanged screen size.
 */
package zenvenia.client;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

import zenvenia.node.VisDynamoMenu;

public final class VisDynamoScreen extends SlottedScreen<VisDynamoMenu> {
    public VisDynamoScreen(VisDynamoMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title, "vis_dynamo");
    }
}
