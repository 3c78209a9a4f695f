/*
 * Gives the creature jar item a custom renderer on the client, built on the first request and
 * reused for every later draw. Apart from that, the item is a plain block item for the jar block.
 */
package zenvenia.containment;

import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import zenvenia.client.CreatureJarItemRenderer;

/** The jar item; its root tag is the jar's contents, drawn by one lazily made item renderer. */
public final class CreatureJarItem extends BlockItem {
    public CreatureJarItem(Block block, Properties properties) {
        super(block, properties);
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            // Held by this extension object, so every request after the first returns the same
            // renderer.
            private BlockEntityWithoutLevelRenderer renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                if (renderer == null) renderer = new CreatureJarItemRenderer();
                return renderer;
            }
        });
    }
}
