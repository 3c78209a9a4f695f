/*
 * Checks the motes sprayed by vat intake packets and by a powered dynamo, and the marker runes
 * drawn while a golem placer is held. Every check renders one frame and reads back the vertices
 * the buffer source recorded. A filter keeps only render types whose texture path ends with a
 * given suffix, so one quad always shows up as four vertices. Motes from earlier tests fade within
 * 40 ticks, so each test waits that long first. RenderersTest reuses these helpers through a
 * static import.
 */
package zenvenia.client;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;
import static zenvenia.Horizons.*;

import java.util.*;
import org.junit.jupiter.api.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource.Batch.Vertex;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PacketDistributor;

import zenvenia.HostTest;
import zenvenia.vat.BodyNetwork;

class ParticlesAndMarkersTest extends HostTest {
    static Minecraft mc = Minecraft.m_91087_();

    /**
     * Returns pos so a placement can be chained into a declaration, as in
     * poweredDynamoDrawsMotesAndRing.
     */
    static BlockPos set(BlockPos pos, BlockState state) { mc.f_91073_.m_7731_(pos, state, 3); return pos; }

    static void air(BlockPos... at) { for (BlockPos p : at) set(p, Blocks.f_50016_.m_49966_()); }

    static List<Vertex> seen(String type, String texture) {
        var out = mc.m_91269_().m_110104_();
        // Clearing first means the list holds only what this one frame draws.
        out.drawn.clear();
        mc.renderStandIn(0);
        // A null type matches any render type name, so only the texture suffix filters.
        return out.drawn.stream().filter(b -> b.type.texture().toString().endsWith(texture) && (type == null || b.type.name().equals(type))).flatMap(b -> b.vertices.stream()).toList();
    }

    static List<Vertex> motes() { return seen("tc_soft_particle", "misc/particles.png"); }

    /**
     * Recorded vertices are camera-relative, so the camera position is added back. Corners 0 and 2
     * are diagonal, so their midpoint is the centre of the first quad.
     */
    static Vec3 at(List<Vertex> v) { return mc.f_91063_.m_109153_().m_90583_().m_82520_((v.get(0).x() + v.get(2).x()) / 2, (v.get(0).y() + v.get(2).y()) / 2, (v.get(0).z() + v.get(2).z()) / 2); }

    static void intake(String dim, BlockPos vat) {
        // Sends a VatIntake packet to the test player for the given dimension and vat position, as
        // the server would.
        BodyNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player()), new BodyNetwork.VatIntake(ResourceLocation.parse(dim), vat, 0xFF0000));
    }

    @BeforeEach
    void motesDie() { tick(40); }

    @Test
    void vatIntakeSpraysMotesNearbyInItsDimension() {
        BlockPos vat = spot();
        // The Nether packet and the overworld packet 40 blocks away draw nothing; only the third
        // packet adds a mote, which is why exactly four vertices are expected.
        intake("minecraft:the_nether", vat);
        intake("minecraft:overworld", vat.m_7918_(0, 0, 40));
        intake("minecraft:overworld", vat);
        // Nothing is drawn on the same tick; the mote appears after two ticks.
        assertTrue(motes().isEmpty());
        tick(2);
        var v = motes();
        assertEquals(4, v.size());
        assertTrue(v.get(0).argb() >> 16 >= 0x7FCC && (v.get(0).argb() & 0xFF00FF00) == 0x7F000000);
        // The mote starts at y 62 and rises past 62.1 within five more ticks; 60 ticks after that
        // it is gone.
        assertEquals(62, at(v).f_82480_, 0.01);
        tick(5);
        assertTrue(at(motes()).f_82480_ > 62.1);
        tick(60);
        assertTrue(motes().isEmpty());
    }

    @Test
    void poweredDynamoDrawsMotesAndRing() {
        BlockPos pos = set(spot(), VIS_DYNAMO.get().m_49966_());
        set(pos.m_7494_(), Blocks.f_50330_.m_49966_());
        // With the block above it set, the dynamo's mote shows two ticks later at y 64.1.
        tick(2);
        assertEquals(64.1, at(motes()).f_82480_, 0.01);
        tick(6);
        // The ringv.png ring is absent after eight ticks and appears as one quad on the ninth.
        assertTrue(seen(null, "ringv.png").isEmpty());
        tick(1);
        assertEquals(4, seen(null, "ringv.png").size());
        air(pos.m_7494_());
        // After the upper block is cleared and 40 ticks pass, no motes are left once the dynamo is
        // removed.
        tick(40);
        air(pos);
        assertTrue(motes().isEmpty());
    }

    // Colours 5, 99, 99; the third 70 blocks off.
    static List<Vertex> holding(Item item, String... dims) {
        // Each marker is stored with a dim, x, y 64, z 64 and a color under the markers tag of the
        // stack.
        ListTag list = new ListTag();
        int x = spot().m_123341_();
        for (String dim : dims) {
            CompoundTag t = new CompoundTag();
            t.m_128359_("dim", dim);
            // list.size() > 1 holds from the third marker on, so only that marker is moved 70
            // blocks along x.
            t.m_128405_("x", x + (list.size() > 1 ? 70 : 0));
            t.m_128405_("y", 64);
            t.m_128405_("z", 64);
            t.m_128405_("color", list.isEmpty() ? 5 : 99);
            list.add(t);
        }
        ItemStack stack = new ItemStack(item);
        stack.m_41784_().m_128365_("markers", list);
        player().m_21008_(MAIN_HAND, stack);
        tick(1);
        // The hand is emptied before the frame is rendered, yet the markers are still drawn, so
        // the drawing uses what was gathered during the tick the item was held.
        player().m_21008_(MAIN_HAND, ItemStack.f_41583_);
        return seen("tc_runes", "misc/mark.png");
    }

    @Test
    void heldPlacerDrawsItsMarkers() {
        var v = holding(GOLEM_PLACER.get(), "minecraft:overworld");
        assertEquals(4, v.size());
        assertEquals(0xE541CD34, v.get(0).argb());
        // The rune quad is centred just below the marker's y of 64.
        assertEquals(63.99, at(v).f_82480_, 1e-3);
    }

    @Test
    void otherOrFarMarkersSkippedBadColourWhite() {
        var v = holding(GOLEM_PLACER.get(), "minecraft:the_nether", "minecraft:overworld", "minecraft:overworld");
        // The Nether marker and the one 70 blocks away are skipped, so only one quad remains, and
        // the test expects colour 99 to draw as 0xE5FFFFFF.
        assertEquals(Collections.nCopies(4, 0xE5FFFFFF), v.stream().map(Vertex::argb).toList());
        // A KEYSTONE holding the same marker tag draws no runes.
        assertTrue(holding(KEYSTONE.get(), "minecraft:overworld").isEmpty());
    }
}
