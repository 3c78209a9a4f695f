/*
 * Draws the vat structure as a column of block icons, one per layer.
 */
package zenvenia.client;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

import zenvenia.Horizons;

/** The research page of the vat structure: its layers, bottom to top, each drawn as its block. */
public final class VatStructurePage {
    static final List<Supplier<? extends Block>> LAYERS = List.of(Horizons.VAT_MATRIX, Horizons.VAT);

    public void render(GuiGraphics graphics, int x, int y) {
        // Each layer sits 18 pixels above the one before: the matrix at y, the vat at y - 18.
        for (int i = 0; i < LAYERS.size(); i++) graphics.m_280480_(new ItemStack(LAYERS.get(i).get()), x, y - 18 * i);
    }
}
