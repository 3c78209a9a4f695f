/*
 * Base for the mod's container screens: subclasses pass a name, the constructor turns it into
 * thaumichorizons:textures/gui/<name>.png, and each background pass blits that sheet and then a
 * frame for every menu slot. Subclasses that change the screen size do so in their constructor,
 * before anything is drawn.
 */
package zenvenia.client;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

import tc4revival.client.LegacyGui;

/** A container screen that draws textures/gui/<name>.png and a frame under each slot. */
abstract class SlottedScreen<T extends AbstractContainerMenu> extends AbstractContainerScreen<T> {
    private final ResourceLocation texture;

    SlottedScreen(T menu, Inventory inventory, Component title, String name) {
        super(menu, inventory, title);
        texture = ResourceLocation.fromNamespaceAndPath("thaumichorizons", "textures/gui/" + name + ".png");
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        LegacyGui.blit(graphics, texture, f_97735_, f_97736_, 0, 0, f_97726_, f_97727_);
        // The slot frame sits at u 238 of the sheet, one pixel outside the slot.
        for (Slot slot : f_97732_.f_38839_)
            LegacyGui.blit(graphics, texture, f_97735_ + slot.f_40220_ - 1, f_97736_ + slot.f_40221_ - 1, 238, 0, 18, 18);
    }
}
