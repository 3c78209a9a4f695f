/*
 * Extends the slotted background with two overlays read from the menu on every frame: an arcane
 * result preview and a list of vis costs.
 */
package zenvenia.client;

import java.util.Map;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

import tc4revival.aspect.Aspect;

import zenvenia.vat.MorphicFingersMenu;

/** The morphic fingers grid: the arcane preview while no wand is set, and the vis the recipe costs. */
public final class MorphicFingersScreen extends SlottedScreen<MorphicFingersMenu> {
    public MorphicFingersScreen(MorphicFingersMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title, "morphic_fingers");
        // Enlarges the area the base screen draws from the sheet to 192 by 227.
        f_97726_ = 192;
        f_97727_ = 227;
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        super.m_7286_(graphics, partialTick, mouseX, mouseY);
        ItemStack preview = f_97732_.preview();
        // Without a wand the result slot stays empty, so the arcane result is shown in its place.
        if (f_97732_.wand().m_41619_() && !preview.m_41619_()) graphics.m_280480_(preview, f_97735_ + 160, f_97736_ + 64);
        int line = 0;
        // One line per aspect, 10 pixels apart from y offset 96, in the map's iteration order and
        // the aspect's colour; an empty cost map draws nothing.
        for (Map.Entry<Aspect, Integer> cost : f_97732_.visCost().entrySet())
            graphics.m_280488_(f_96547_, cost.getKey().tag() + " " + cost.getValue(), f_97735_ + 118, f_97736_ + 96 + 10 * line++, cost.getKey().color());
    }
}
