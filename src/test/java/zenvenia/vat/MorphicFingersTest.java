/*
 * Tests the Morphic Fingers crafting menu, opened by key with the infusion granted. open() stores
 * the menu and puts a wand holding a chosen amount of aer in inventory slot 5. put() moves items
 * from inventory slot 0, which is menu slot 38, into a grid slot. click() sends one click to the
 * menu. The tests check vis spent per arcane craft, remainders, returning items on close, that a
 * vanilla match wins without vis, that arcane crafting needs the wand, and shift-click repeating.
 * After each test the menu is closed and the infusions are cleared.
 */
package zenvenia.vat;

import static org.junit.jupiter.api.Assertions.*;
import static net.minecraft.world.inventory.ClickType.*;
import static net.minecraft.world.item.Items.*;

import java.util.Set;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.*;

import tc4revival.aspect.TCAspects;
import tc4revival.content.*;

import zenvenia.HostTest;
import zenvenia.client.BodyKeys;

/** The Morphic Fingers grid crafts vanilla and arcane recipes, arcane ones paid from its wand. */
class MorphicFingersTest extends HostTest {
    MorphicFingersMenu menu;

    static int vis(ItemStack wand) { return TCItems.WAND.get().vis(wand, TCAspects.catalog().require("aer")); }

    /**
     * Sums stack sizes of item over the player's main inventory.
     */
    static int count(Item item) { return player().m_150109_().f_35974_.stream().filter(s -> s.m_150930_(item)).mapToInt(ItemStack::m_41613_).sum(); }

    /** Opens the menu by key, with a wand holding this much aer in the hotbar. */
    void open(int aer) {
        spot();
        SelfInfusions.replace(player(), Set.of("morphic_fingers"));
        // Simulates pressing the fingers key. One tick later the opened menu is the player's
        // container menu.
        BodyKeys.FINGERS.standInClick();
        tick(1);
        menu = (MorphicFingersMenu) player().f_36096_;
        ItemStack wand = new ItemStack(TCItems.WAND.get());
        TCItems.WAND.get().setVis(wand, TCAspects.catalog().require("aer"), aer);
        // Inventory slot 5 is menu slot 43, which the tests quick-move to hand the wand to the
        // menu.
        player().m_150109_().m_6836_(5, wand);
    }

    void put(int slot, Item item, int n) {
        player().m_150109_().m_6836_(0, new ItemStack(item, n));
        click(38, PICKUP);
        click(slot, PICKUP);
    }

    void click(int slot, ClickType type) { menu.m_150399_(slot, 0, type, player()); }

    @AfterEach
    void close() {
        new VatTest().close();
        SelfInfusions.replace(player(), Set.of());
    }

    @Test
    void arcaneCraftPaysVisLeavesRemaindersAndCloseReturnsAll() {
        open(300);
        click(43, QUICK_MOVE);
        put(2, f_41830_, 2);
        put(3, f_42455_, 1);
        click(0, PICKUP);
        // Taking the result leaves it on the cursor. Vis falls from 300 to 100, so this arcane
        // craft costs 200 aer, and one remainder item goes to the inventory.
        assertTrue(menu.m_142621_().m_150930_(f_42049_));
        assertEquals(100, vis(menu.wand()));
        assertEquals(1, count(f_42446_));
        // Closing returns the leftover grid item and the wand to the inventory.
        player().m_6915_();
        assertEquals(1, count(f_41830_));
        assertEquals(1, count(f_42049_));
        assertEquals(1, count(TCItems.WAND.get()));
    }

    @Test
    void vanillaWinsFreeArcaneNeedsAWandAndShiftClickRepeats() {
        open(1000);
        put(2, f_42516_, 3);
        put(3, f_41830_, 3);
        // Before the wand is moved in, the arcane recipe shows no result.
        assertTrue(menu.f_38839_.get(0).m_7993_().m_41619_());
        click(43, QUICK_MOVE);
        click(0, QUICK_MOVE);
        // Shift-click repeats the craft three times, using up the grid and costing 200 aer each,
        // from 1000 down to 400.
        assertEquals(3, count(f_42049_));
        assertEquals(400, vis(menu.wand()));
        put(2, f_42516_, 1);
        put(3, f_42455_, 1);
        click(0, QUICK_MOVE);
        // When a vanilla recipe also matches, it wins and costs no vis.
        assertEquals(1, count(f_41830_));
        assertEquals(400, vis(menu.wand()));
        player().m_150109_().m_6836_(0, new ItemStack(f_42516_));
        click(38, QUICK_MOVE);
        // Shift-clicking from slot 38 sends the paper to inventory slot 9 rather than into the
        // grid.
        assertEquals(1, player().m_150109_().m_8020_(9).m_41613_());
        assertTrue(menu.f_38839_.get(2).m_7993_().m_41619_());
    }
}
