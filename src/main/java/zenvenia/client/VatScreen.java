/*
 * Draws the vat's container screen: a background with an overlay when the menu is not allowed, a
 * heart bar sized to maximum health, a scrollable grid of infusion icons and a status line in some
 * modes. Each background pass rebuilds shownTypes from the menu, and the scroll handler and hover
 * tooltip then index that same list through the shared firstRow offset.
 */
package zenvenia.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import tc4revival.client.LegacyGui;

import zenvenia.vat.BodyInfusionTypes;
import zenvenia.vat.BodyNetwork;
import zenvenia.vat.CreatureInfusions;
import zenvenia.vat.VatMenu;

public final class VatScreen extends AbstractContainerScreen<VatMenu> {
    /**
     * Top visible icon row; rows hold four icons and three are shown, so it stays between 0 and
     * the row count minus 3.
     */
    private int firstRow;
    private final List<BodyInfusionTypes.Definition> shownTypes = new ArrayList<>();

    public VatScreen(VatMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        // Panel size, also used as the width and height of the background blit.
        f_97726_ = 176;
        f_97727_ = 209;
    }

    @Override protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        LegacyGui.blit(graphics, ResourceLocation.parse("thaumichorizons:textures/gui/guivat.png"), f_97735_, f_97736_, 0, 0, f_97726_, f_97727_);
        if (!f_97732_.allowed()) {
            LegacyGui.blit(graphics, ResourceLocation.parse("thaumichorizons:textures/gui/guivat.png"), f_97735_ + 58, f_97736_ + 30, 176, 163, 57, 20);
        }
        ResourceLocation texture = ResourceLocation.parse("thaumichorizons:textures/gui/guivat.png");
        // One heart per two health, at most 27 in three rows of nine. With health 7, heart i gets
        // 3.5 - i: hearts 0 to 2 are full and heart 3 gets the 4-pixel partial sprite.
        for (int i = 0; i < Math.min(27, (int) Math.ceil(f_97732_.maximumHealth() / 2F)); i++) {
            int x = f_97735_ + 56 + 7 * (i % 9);
            int y = f_97736_ + 12 + 7 * (i / 9);
            float health = f_97732_.health() / 2F - i;
            LegacyGui.blit(graphics, texture, x, y, 176, 120, 7, 6);
            if (health > 0) {
                LegacyGui.blit(graphics, texture, x, y, 176, 126, health >= 1 ? 7 : 4, 6);
            }
        }
        shownTypes.clear();
        BodyNetwork.VatIcons icons = f_97732_.icons();
        if (icons != null) {
            icons.creature().forEach(id -> append(BodyInfusionTypes.CREATURE, id));
            icons.self().forEach(id -> append(BodyInfusionTypes.SELF, id));
        } else {
            // Used when the menu has no icon lists: bit i of each mask selects the i-th id, and
            // only the low ten bits are read.
            for (int i = 0; i < 10; i++) if ((f_97732_.creatureInfusions() & 1 << i) != 0) append(BodyInfusionTypes.CREATURE, CreatureInfusions.TYPES.get(i));
            for (int i = 0; i < 10; i++) if ((f_97732_.selfInfusions() & 1 << i) != 0) append(BodyInfusionTypes.SELF, VatMenu.SELF_ICONS.get(i));
        }
        // Clamped again because the list may have shrunk. With 14 types there are (14 + 3) / 4 = 4
        // rows, so firstRow is at most 1 and shows entries 4 to 13.
        firstRow = Math.min(firstRow, Math.max(0, (shownTypes.size() + 3) / 4 - 3));
        for (int i = 0; i < 12 && i + firstRow * 4 < shownTypes.size(); i++) {
            BodyInfusionTypes.Definition type = shownTypes.get(i + firstRow * 4);
            int x = f_97735_ + 55 + 16 * (i % 4), y = f_97736_ + 56 + 17 * (i / 4);
            ResourceLocation icon = type.icon();
            // Built-in infusion icons are drawn from the legacy sheet in the vat texture
            int index = -1, sheetY = 0;
            if (icon.m_135827_().equals("thaumichorizons") && icon.m_135815_().startsWith("self_infusion_")) {
                // The prefixes are 14 and 9 characters long, leaving the bare id; an id not in the
                // list keeps index at -1.
                index = VatMenu.SELF_ICONS.indexOf(icon.m_135815_().substring(14));
                sheetY = 225;
            } else if (icon.m_135827_().equals("thaumichorizons") && icon.m_135815_().startsWith("infusion_")) {
                index = CreatureInfusions.TYPES.indexOf(icon.m_135815_().substring(9));
                sheetY = 209;
            }
            if (index >= 0) {
                LegacyGui.blit(graphics, texture, x, y, index * 16, sheetY, 16, 16);
            } else if (icon.m_135815_().endsWith(".png")) {
                graphics.m_280163_(icon, x, y, 0, 0, 16, 16, 16, 16);
            } else if (ForgeRegistries.ITEMS.containsKey(icon)) {
                graphics.m_280480_(new ItemStack(ForgeRegistries.ITEMS.getValue(icon)), x, y);
            }
        }
        // Only modes 1, 3 and 4 show text, at x offset 88, half the panel width.
        if (f_97732_.mode() == 1) graphics.m_280653_(f_96547_, Component.m_237110_("thaumichorizons.vat.cloning", f_97732_.progress()), f_97735_ + 88, f_97736_ + 105, 0xFFFFFF);
        if (f_97732_.mode() == 3) graphics.m_280653_(f_96547_, Component.m_237110_("thaumichorizons.vat.effigy_growing", f_97732_.progress()), f_97735_ + 88, f_97736_ + 105, 0xFFFFFF);
        if (f_97732_.mode() == 4) graphics.m_280653_(f_96547_, Component.m_237115_("thaumichorizons.vat.effigy_ready"), f_97735_ + 88, f_97736_ + 105, 0xFFFFFF);
    }

    private void append(BodyInfusionTypes types, String id) {
        BodyInfusionTypes.Definition value = types.get(id);
        if (value != null) shownTypes.add(value);
    }

    private boolean inIcons(double mouseX, double mouseY) {
        // Covers the 4 by 3 grid: 64 pixels wide (4 × 16) and 51 tall (3 × 17).
        return mouseX >= f_97735_ + 55 && mouseX < f_97735_ + 119 && mouseY >= f_97736_ + 56 && mouseY < f_97736_ + 107;
    }

    @Override public boolean m_6050_(double mouseX, double mouseY, double scroll) {
        if (inIcons(mouseX, mouseY) && shownTypes.size() > 12) {
            // Scrolling up gives a positive signum and moves one row toward the top. With 12 or
            // fewer types the grid fits, so the event goes to the base class.
            firstRow = Mth.m_14045_(firstRow - (int) Math.signum(scroll), 0, (shownTypes.size() + 3) / 4 - 3);
            return true;
        }
        return super.m_6050_(mouseX, mouseY, scroll);
    }

    /**
     * Empty, so the base class draws nothing in this step.
     */
    @Override protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {}

    @Override public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_280273_(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        m_280072_(graphics, mouseX, mouseY);
        if (inIcons(mouseX, mouseY)) {
            // Cells are 16 by 17 pixels. A mouse at left + 80, top + 75 gives column 25 / 16 = 1
            // and row 19 / 17 = 1, so index firstRow * 4 + 5; empty cells past the list show no
            // tooltip.
            int index = firstRow * 4 + (mouseY - f_97736_ - 56) / 17 * 4 + (mouseX - f_97735_ - 55) / 16;
            if (index < shownTypes.size()) {
                graphics.m_280557_(f_96547_, Component.m_237115_(shownTypes.get(index).name()), mouseX, mouseY);
            }
        }
    }
}
