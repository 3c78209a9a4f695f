/*
 * Renders every registered block entity renderer, entity renderer and menu screen once, then
 * checks particular visuals: vortex layers per aspect, the stabilizer beam and its rune, light orb
 * wisps, gravekeeper beams, the creature shown in a jar item, and a shrinking spark. It uses mc,
 * set, air, seen and at from ParticlesAndMarkersTest, so one quad is four vertices and at gives
 * the world centre of a quad. Tests that place blocks clear them again with air, so a leftover
 * block does not draw into later frames.
 */
package zenvenia.client;

import static org.junit.jupiter.api.Assertions.*;
import static zenvenia.Horizons.*;
import static zenvenia.client.ParticlesAndMarkersTest.*;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import org.junit.jupiter.api.Test;

import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.*;
import net.minecraftforge.registries.RegistryObject;

import tc4revival.aspect.*;
import thaumcraft.api.fx.LegacyEffects;

import zenvenia.*;
import zenvenia.containment.CreatureJar;
import zenvenia.focus.*;
import zenvenia.plane.*;

class RenderersTest extends HostTest {
    /**
     * Creates the entity on the client level with the coordinates x, 64, 64 and adds it there.
     */
    static <T extends Entity> T add(EntityType<T> type, int x) {
        T e = type.m_20615_(mc.f_91073_);
        e.m_6034_(x, 64, 64);
        mc.f_91073_.m_7967_(e);
        return e;
    }

    @Test
    void everyRendererAndScreenDraws() throws Exception {
        host();
        var pose = new PoseStack();
        var out = mc.m_91269_().m_110104_();
        for (var t : mc.m_167982_().providers.keySet()) {
            // Each block entity type is built at the origin from the default state of the first
            // block it lists; a type that lists no blocks would make next() throw.
            var be = t.m_155264_(BlockPos.f_121853_, t.blocks().iterator().next().m_49966_());
            be.m_142339_(mc.f_91073_);
            mc.m_167982_().m_112267_(be, 0, pose, out);
        }
        for (var t : mc.m_91290_().providers.keySet()) {
            var e = t.m_20615_(mc.f_91073_);
            mc.m_91290_().m_114384_(e, 0, 0, 0, 0, 0, pose, out, 0);
            // Every entity renderer must record a draw whose subject is that very entity.
            assertTrue(mc.standInDrawn.stream().anyMatch(d -> d.what() == e));
        }
        out.m_109911_();
        // Reflection scans the public fields of Horizons. Each RegistryObject that holds a
        // MenuType opens a screen from a menu whose buffer carries the origin position, and
        // drawing that screen must record something.
        for (var f : Horizons.class.getFields())
            if (f.get(null) instanceof RegistryObject<?> r && r.get() instanceof MenuType<?> type) {
                MenuScreens.standInOpen(type.create(0, player().m_150109_(), new FriendlyByteBuf().m_130064_(BlockPos.f_121853_)), Component.m_237113_(""));
                var g = new GuiGraphics();
                mc.f_91080_.m_88315_(g, 0, 0, 0);
                assertFalse(g.drawn.isEmpty());
            }
        mc.m_91152_(null);
    }

    @Test
    void vortexLayersPerAspectFadeBy64() {
        BlockPos p = spot(), far = p.m_7918_(0, 0, 70);
        var aspects = new AspectAmounts();
        // Both vortices get ignis and aer at 5 each.
        for (var a : List.of("ignis", "aer")) aspects.add(TCAspects.catalog().require(a), 5);
        for (BlockPos at : List.of(p, far)) ((VortexEntity) mc.f_91073_.m_7702_(set(at, VORTEX.get().m_49966_()))).initialize(aspects, false);
        // Eight nodes.png vertices are two quads, one per aspect, and they all come from the near
        // vortex; the one 70 blocks off adds nothing.
        assertEquals(8, seen(null, "nodes.png").size());
        // The vortex.png layer is a single quad of the tc_node_alt type.
        assertEquals(4, seen("tc_node_alt", "vortex.png").size());
        air(p, far);
    }

    @Test
    void stabilizerBeamEndsInARune() {
        BlockPos p = set(spot(), VORTEX_STABILIZER.get().m_49966_().m_61124_(VortexStabilizerBlock.FACING, Direction.EAST));
        var tag = new CompoundTag();
        tag.m_128405_("BeamDistance", 5);
        // BeamDistance reaches the client through the update tag, as it would from the server.
        mc.f_91073_.m_7702_(p).handleUpdateTag(tag);
        // The beam1.png beam is three quads, and its rune is centred 4.5 blocks east of the
        // block's x for a distance of 5.
        assertEquals(12, seen(null, "beam1.png").size());
        assertEquals(p.m_123341_() + 4.5, at(seen("tc_runes", "misc/particles.png")).f_82479_, 1e-3);
        air(p);
    }

    @Test
    void lightOrbsEmitWispsOnceATick() {
        BlockPos p = set(spot(), LIGHT.get().m_49966_().m_61124_(LightBlock.SHADE, 11));
        LegacyEffects.EMITTED.clear();
        for (int i = 0; i < 400; i++) {
            // An empty suffix matches every texture; here the call only renders a frame.
            seen(null, "");
            if (i % 4 == 0) tick(1);
        }
        var w = LegacyEffects.EMITTED.stream().filter(e -> e.kind().equals("wisp")).toList();
        // Four hundred frames over 100 ticks give at least one wisp and fewer than 45, so emission
        // follows ticks and not frames; the first wisp's fourth argument is
        // IlluminationFocusItem.rgb(11) for shade 11.
        assertTrue(w.size() > 0 && w.size() < 45 && w.get(0).args()[3] == IlluminationFocusItem.rgb(11));
        air(p);
    }

    @Test
    void gravekeeperBeamsAtUndead() {
        int x = spot().m_123341_();
        var cat = add(GRAVEKEEPER.get(), x);
        var horse = add(SKELETAL_HORSE.get(), x + 3);
        tick(1);
        // With the skeletal horse three blocks away, the gravekeeper draws a misc/beam.png beam of
        // three quads and is itself drawn with gravekeeper.png.
        assertEquals(12, seen(null, "misc/beam.png").size());
        assertTrue(mc.standInDrawn.stream().anyMatch(d -> d.what() == cat && d.texture().toString().endsWith("gravekeeper.png")));
        horse.m_146870_();
        tick(1);
        // Once the horse is removed, one tick is enough for the beam to go.
        assertTrue(seen(null, "misc/beam.png").isEmpty());
        cat.m_146870_();
    }

    @Test
    void jarItemShowsItsCreature() {
        var pig = spawn(ORE_PIG.get(), spot());
        var jar = CreatureJar.bottle(pig);
        pig.m_146870_();
        mc.standInDrawn.clear();
        // The jar stack is rendered twice and then an empty jar item once, so the recorded list
        // runs in render order.
        for (var stack : List.of(jar, jar, new ItemStack(CREATURE_JAR_ITEM.get())))
            mc.m_91291_().m_269128_(stack, ItemDisplayContext.GUI, 0, 0, new PoseStack(), null, null, 0);
        var drawn = mc.standInDrawn.stream().map(d -> d.what()).toList();
        // The empty jar item records the jar block's default state at index 4.
        assertEquals(CREATURE_JAR.get().m_49966_(), drawn.get(4));
        // Index 1 holds the bottled entity; index 3 is the same instance, so the two renders of
        // the jar stack share one entity.
        assertEquals(ORE_PIG.get(), ((Entity) drawn.get(1)).m_6095_());
        assertSame(drawn.get(1), drawn.get(3));
    }

    @Test
    void sparkShrinksOver18Ticks() {
        // Clearing the particles first makes vertices 0 and 1 belong to this spark alone.
        mc.f_91061_.particles.clear();
        mc.f_91073_.m_7106_(FocusImpactEffects.SPARK.get(), 0, 64, 0, 0, 0, 0);
        var v = seen(null, "atlas/particles.png");
        tick(9);
        var w = seen(null, "atlas/particles.png");
        // After nine ticks, halfway through the 18 in the test name, the spark's height between
        // vertices 0 and 1 is half what it was.
        assertEquals((v.get(1).y() - v.get(0).y()) / 2, w.get(1).y() - w.get(0).y(), 1e-4);
    }
}
