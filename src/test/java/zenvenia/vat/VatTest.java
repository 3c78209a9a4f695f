/*
 * Exercises the vat end to end on the host. vat() places it at spot(), optionally bottles a
 * creature in and sets a jar of eight essentia below, then opens it; feed() supplies items through
 * the menu and drop() puts them on its top. Tests tick the world and read both the server
 * VatEntity through at() and the client's open VatMenu through client(). research() grants the
 * sample research and, for false, strips it again by reflection on KnowledgeSavedData; close()
 * runs after each test because vat() leaves the menu open.
 */
package zenvenia.vat;

import static org.junit.jupiter.api.Assertions.*;
import static zenvenia.Horizons.*;

import java.util.*;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.phys.*;
import net.minecraftforge.registries.RegistryObject;

import tc4revival.aspect.*;
import tc4revival.content.JarBlockEntity;
import tc4revival.research.KnowledgeSavedData;

import zenvenia.HostTest;
import zenvenia.containment.CreatureJar;

/** The vat infuses its body from items lying on it and essentia drawn from a neighbour. */
public class VatTest extends HostTest {
    /** The parent mod's essentia jar, placed and filled as a tube would fill it. */
    static JarBlockEntity jar(BlockPos p, String aspect, int n) {
        place(p, BuiltInRegistries.f_256975_.m_7745_(ResourceLocation.parse("thaumcraft:jar")).m_49966_());
        var jar = (JarBlockEntity) level().m_7702_(p);
        jar.addEssentia(TCAspects.catalog().require(aspect), n, Direction.UP);
        return jar;
    }

    public static void research(boolean on) throws Exception {
        var knowledge = KnowledgeSavedData.get(host().server());
        knowledge.grant(player(), VatEntity.SAMPLE_RESEARCH);
        var researchField = KnowledgeSavedData.class.getDeclaredField("research");
        researchField.setAccessible(true);
        // grant runs first so that the player's set exists to remove from; the reflective cast is
        // unchecked and relies on the field being a map of sets.
        if (!on) ((Map<?, Set<?>>) researchField.get(knowledge)).get(player().m_20148_()).remove(VatEntity.SAMPLE_RESEARCH);
    }

    /** A vat the player fills from a jar and opens, with eight of an aspect in a jar below when one is named. */
    public static BlockPos vat(RegistryObject<? extends EntityType<? extends Mob>> body, String aspect) {
        var p = place(spot(), VAT.get().m_49966_());
        if (aspect != null) jar(p.m_7495_(), aspect, 8);
        if (body != null) useBlock(p, CreatureJar.bottle(body.get().m_20615_(level())));
        useBlock(p, ItemStack.f_41583_);
        return p;
    }

    /**
     * A plain cast, so it throws ClassCastException when the open menu is not a VatMenu.
     */
    public static VatMenu client() { return (VatMenu) Minecraft.m_91087_().f_91074_.f_36096_; }

    /** Shift-clicks a blood sample and nutrients into the open vat. */
    public static void feed(int nutrients) {
        player().m_150109_().m_6836_(0, new ItemStack(BLOOD_SAMPLE.get()));
        player().m_150109_().m_6836_(1, new ItemStack(NUTRIENTS.get(), nutrients));
        // Menu slots 29 and 30 must be the menu's indices for inventory slots 0 and 1; QUICK_MOVE
        // then sends the sample and the nutrients into the vat.
        player().f_36096_.m_150399_(29, 0, ClickType.QUICK_MOVE, player());
        player().f_36096_.m_150399_(30, 0, ClickType.QUICK_MOVE, player());
    }

    public static void drop(BlockPos p, Item item, int n) {
        var e = new ItemEntity(level(), p.m_123341_() + .5, p.m_123342_() + 1, p.m_123343_() + .5, new ItemStack(item, n));
        e.m_20256_(Vec3.f_82478_);
        level().m_7967_(e);
    }

    static List<ItemEntity> lying(BlockPos p) { return level().m_45976_(ItemEntity.class, new AABB(p.m_7494_())); }

    static VatEntity at(BlockPos p) { return (VatEntity) level().m_7702_(p); }

    @AfterEach
    public void close() {
        player().m_6915_();
        Minecraft.m_91087_().m_91152_(null);
        player().m_150109_().m_6211_();
        player().m_20260_(false);
    }

    @Test
    void creatureInTheVatIsAugmentedOnceItsEssentiaIsDrawnIn() {
        var p = vat(SHEEDER, null);
        drop(p, Items.f_42516_, 1);
        var jar = jar(p.m_7495_(), "ignis", 3);
        tick(20);
        // With 3 ignis below, the infusion does not take place: after 20 ticks the dropped item
        // still lies on the vat.
        assertEquals(1, lying(p).size());
        assertEquals(3, jar.takeEssentia(jar.essentiaType(Direction.UP), 3, Direction.UP));
        assertEquals(3, jar.addEssentia(TCAspects.catalog().require("aqua"), 3, Direction.UP));
        tick(20);
        assertTrue(CreatureInfusions.has(at(p).subject(), "quick_limbs"));
        // Of the 3 aqua put in, 1 is left, so the infusion drew 2 while consuming the dropped
        // item.
        assertEquals(1, jar.essentiaAmount(Direction.UP));
        assertTrue(lying(p).isEmpty());
        assertEquals(1, client().creatureInfusions());
        assertEquals(List.of("quick_limbs"), client().icons().creature());
        assertEquals(at(p).subject().m_21223_(), client().health());
        var out = Minecraft.m_91087_().m_91269_().m_110104_();
        out.drawn.clear();
        Minecraft.m_91087_().renderStandIn(0);
        // Renders one client frame into the cleared buffer and needs some tc_soft_particle vertex
        // whose lowest ARGB byte, the blue channel, exceeds 200.
        assertTrue(out.drawn.stream().filter(b -> b.type.name().equals("tc_soft_particle")).flatMap(b -> b.vertices.stream())
                .anyMatch(v -> (v.argb() & 255) > 200));
    }

    @Test
    void researchedSamplesCloneAndEntityRecipesRemakeTheBodyForTheUser() throws Exception {
        research(false);
        var p = vat(ORE_PIG, "ignis");
        feed(20);
        // Without the research, m_41619_ on slot 0 stays false after the first feed; the feed is
        // then repeated with the research on.
        assertFalse(player().m_150109_().m_8020_(0).m_41619_());
        research(true);
        tick(1);
        feed(20);
        tick(30);
        assertEquals(1, client().mode());
        tick(400);
        assertEquals(1, level().m_45976_(Mob.class, new AABB(p).m_82400_(9)).size());
        drop(p, Items.f_42455_, 1);
        tick(10);
        var wolf = (TamableAnimal) at(p).subject();
        assertEquals(player().m_20148_(), wolf.m_21805_());
        assertEquals(wolf.m_21233_() - 3, wolf.m_21223_());
        useBlock(p, new ItemStack(CREATURE_JAR_ITEM.get()));
        // Using a CREATURE_JAR_ITEM stack takes the body out: the vat's subject becomes null and
        // the held stack reads back as an InfusedWolf.
        assertNull(at(p).subject());
        assertInstanceOf(zenvenia.creature.InfusedWolf.class, CreatureJar.read(player().m_21205_(), level()));
    }

    @Test
    void effigyGrowsTakesSelfInfusionsAndPassesThemOn() throws Exception {
        research(true);
        var p = vat(null, "ignis");
        feed(20);
        tick(30);
        assertEquals(3, client().mode());
        tick(400);
        assertEquals(4, client().mode());
        drop(p, Items.f_41830_, 2);
        tick(20);
        assertEquals(Set.of("amphibious"), at(p).selfInfusions());
        assertEquals(15F, client().health());
        // Bit 6 of the client's mask, 1 << 6 = 64, stands for amphibious, the only infusion
        // present.
        assertEquals(1 << 6, client().selfInfusions());
        player().m_20260_(true);
        // m_20260_(true) before the empty-hand use is what passes the infusions to the player;
        // they are cleared afterwards because close() leaves SelfInfusions alone.
        useBlock(p, ItemStack.f_41583_);
        assertTrue(SelfInfusions.has(player(), "amphibious"));
        SelfInfusions.replace(player(), Set.of());
    }

    @Test
    void ingredientsTakeDistinctStacksAndEssentiaIsValidatedWhole() {
        var paperOrSand = new Ingredient(List.of(Items.f_42516_, Items.f_41830_), List.of());
        var paper = new Ingredient(List.of(Items.f_42516_), List.of());
        var stacks = List.of(new ItemStack(Items.f_42516_), new ItemStack(Items.f_41830_));
        // paperOrSand must take stack 1 so that paper can have stack 0; the result holds one stack
        // index per ingredient, giving {1, 0}.
        assertArrayEquals(new int[] {1, 0}, IngredientAssignment.match(List.of(paperOrSand, paper), stacks).get());
        // Two paper ingredients but only one paper stack: no stack serves twice, so the match is
        // empty.
        assertTrue(IngredientAssignment.match(List.of(paper, paper), stacks).isEmpty());
        var e = new VatEssentia();
        e.demand(Map.of());
        assertTrue(assertThrows(RuntimeException.class, () -> e.demand(Map.of("nope", 1))).getMessage().contains("nope"));
        // aer 1 is valid but ignis 0 is not, and the whole map is rejected; the LinkedHashMap
        // keeps aer first.
        assertThrows(RuntimeException.class, () -> e.demand(new LinkedHashMap<>(Map.of("aer", 1, "ignis", 0))));
        assertTrue(e.missing(Map.of()).isEmpty());
    }
}
