/*
 * Sets up a cloning vat with VatTest helpers and checks what its screen draws into a recording
 * GuiGraphics. The rows checked are health pips in sheet row 126, four blits in row 120, the
 * cloning status text, and an infusion icon strip in row 209. The strip scrolls with the mouse
 * wheel and shows a tooltip for the icon under the mouse.
 */
package zenvenia.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.Items;
import net.minecraftforge.network.PacketDistributor;

import zenvenia.Horizons;
import zenvenia.HostTest;
import zenvenia.vat.*;

/** The vat screen draws health pips, the status line and scrolling infusion icons with tooltips. */
class VatScreenTest extends HostTest {
    static List<Object> draw(int x, int y) {
        var g = new GuiGraphics();
        Minecraft.m_91087_().f_91080_.m_88315_(g, x, y, 0);
        return g.drawn;
    }

    /** The u and width of each blit from sheet row v. */
    static List<String> blits(List<Object> drawn, float v) {
        // Anything that is not a blit from row v maps to null and is filtered out, leaving
        // "u:width" strings in draw order.
        return drawn.stream().map(o -> o instanceof GuiGraphics.Blit b && b.v() == v ? (int) b.u() + ":" + b.width() : null).filter(o -> o != null).toList();
    }

    /**
     * Five wheel steps at 181, 72, the same point the later draw passes as the mouse position.
     */
    static void scroll(double s) { for (int i = 0; i < 5; i++) Minecraft.m_91087_().f_91080_.m_6050_(181, 72, s); }

    @AfterEach
    void close() { new VatTest().close(); }

    @Test
    void drawsPipsStatusAndScrollingIconsWithTooltips() throws Exception {
        VatTest.research(true);
        var p = VatTest.vat(Horizons.ORE_PIG, "ignis");
        VatTest.drop(p, Items.f_42455_, 1);
        tick(10);
        VatTest.feed(1);
        tick(20);
        var drawn = draw(0, 0);
        // Three pips: two full ones 7 wide and a partial one 4 wide, all from u 176.
        assertEquals(List.of("176:7", "176:7", "176:4"), blits(drawn, 126));
        assertEquals(4, blits(drawn, 120).size());
        assertTrue(drawn.toString().contains("Text[text=thaumichorizons.vat.cloning"));
        BodyNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player()),
                new BodyNetwork.VatIcons(VatTest.client().f_38840_, CreatureInfusions.TYPES, VatMenu.SELF_ICONS));
        assertEquals(10, blits(draw(0, 0), 209).size());
        scroll(-1);
        drawn = draw(181, 72);
        // After scrolling down, the icons at u 128 and 144 are drawn, and the mouse over 181, 72
        // shows the eldritch_fangs tooltip.
        assertEquals(List.of("128:16", "144:16"), blits(drawn, 209));
        assertTrue(drawn.contains(new GuiGraphics.Tooltip(BodyInfusionTypes.CREATURE.get("eldritch_fangs").name(), 181, 72)));
        scroll(1);
        // Scrolling back up brings u 0 to the front of the strip again.
        assertEquals("0:16", blits(draw(0, 0), 209).get(0));
    }
}
