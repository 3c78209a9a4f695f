/*
 * Tests transduction amplifiers on an energized node in the shared host world. node() places the
 * node with five ignis in its aura and moves the player 40 blocks away. amp() has the player use
 * an amplifier on one face of the node and powers it with a redstone block. Each test advances the
 * world with tick() and rereads the node through at(). It then checks live amplifiers, damage
 * pulses, vortex conversion, the ignis bonus, cleanup after power or the node is lost, and flux
 * spilling nearby.
 */
package zenvenia.node;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.*;
import tc4revival.aspect.TCAspects;
import tc4revival.content.*;
import zenvenia.Horizons;
import zenvenia.HostTest;

/** Transduction amplifiers on an energized node. */
class AmplifierTest extends HostTest {
    /** A node with an ignis aura; the player is sent out of the pulses' reach. */
    static BlockPos node() {
        BlockPos n = spot().m_6630_(3);
        // The node is looked up by registry id, so the host must have that block registered.
        place(n, BuiltInRegistries.f_256975_.m_7745_(ResourceLocation.parse("thaumcraft:energized_node")).m_49966_());
        ((EnergizedNodeBlockEntity) level().m_7702_(n)).aura.add(TCAspects.catalog().require("ignis"), 5);
        player().m_6021_(n.m_123341_() + 40, 64, n.m_123343_());
        return n;
    }

    /** The player puts an amplifier on the node's face d, with a redstone block behind it. */
    static void amp(BlockPos n, Direction d) {
        ItemStack s = new ItemStack(Horizons.TRANSDUCTION_AMPLIFIER.get());
        player().m_21008_(InteractionHand.MAIN_HAND, s);
        // The use is aimed at the centre of the node on face d, so the amplifier lands on that
        // face.
        player().f_8941_.m_7179_(player(), level(), s, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(n), d, n, false));
        // Two steps out along d is just past the amplifier on face d, so the redstone block powers
        // it from behind.
        place(n.m_5484_(d, 2), Blocks.f_50330_.m_49966_());
    }

    /**
     * Read fresh on every call, because the block at n can change, as when it becomes a vortex.
     */
    static EnergizedNodeBlockEntity at(BlockPos n) { return (EnergizedNodeBlockEntity) level().m_7702_(n); }

    @Test
    void fourPoweredAmplifiersPulseDamageAndTurnTheNodeIntoAVortex() {
        BlockPos n = node();
        LivingEntity cow = spawn(Horizons.CHOCOLATE_COW.get(), n.m_6630_(-3));
        for (Direction d : new Direction[] { Direction.UP, Direction.NORTH, Direction.SOUTH, Direction.EAST }) amp(n, d);
        // At 49 ticks all four powered amplifiers are live, but the pulse has not fired yet.
        tick(49);
        assertEquals(4, at(n).live().size());
        // The fiftieth tick fires the pulse, which both hurts the cow below and turns the node
        // into a vortex.
        tick(1);
        assertEquals(cow.m_21233_() - 4, cow.m_21223_());
        assertSame(Horizons.VORTEX.get(), level().m_8055_(n).m_60734_());
    }

    @Test
    void bonusLastsWhilePoweredAndTheAmplifierBreaksWithoutItsNode() {
        BlockPos n = node();
        amp(n, Direction.UP);
        tick(1);
        // With five ignis in the aura, the one powered amplifier reports a bonus of 10 ignis.
        assertEquals(10, at(n).live().iterator().next().bonus().amount(TCAspects.catalog().require("ignis")));
        // Clearing the redstone block two above the node unpowers the top amplifier, and the node
        // drops it one tick later.
        place(n.m_6630_(2), Blocks.f_50016_.m_49966_());
        tick(1);
        assertTrue(at(n).amplifiers.isEmpty());
        // Once the node itself is gone, the amplifier on its top face is removed within one tick.
        place(n, Blocks.f_50016_.m_49966_());
        tick(1);
        assertTrue(level().m_46859_(n.m_7494_()));
    }

    @Test
    void threeAmplifiersSpillFlux() {
        BlockPos n = node();
        for (Direction d : new Direction[] { Direction.UP, Direction.NORTH, Direction.SOUTH }) amp(n, d);
        boolean flux = false;
        // Flux shows up at random, so this polls up to 40 rounds of 50 ticks and stops at the
        // first fluid block within 9 blocks of the node.
        for (int i = 0; i < 40 && !flux; i++) {
            tick(50);
            for (BlockPos q : BlockPos.m_121940_(n.m_7918_(-9, -9, -9), n.m_7918_(9, 9, 9))) flux |= level().m_8055_(q).m_60734_() instanceof FiniteFluidBlock;
        }
        assertTrue(flux);
    }
}
