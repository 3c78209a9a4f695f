/*
 * Tests rifts: the vortex block, its entity, stabilizers, transmutation, pocket planes and the
 * plain lease and lifetime logic. rift() places a vortex and returns its block entity.
 * stabilizer() puts a stabilizer three blocks out, facing the rift and powered from behind.
 * stable() rings a rift with six stabilizers and waits 55 ticks so they hold it. drop() and
 * count() put item entities near the rift and read back what is around it. The last test drives
 * StabilizerLeases and RiftLifetime directly with chosen tick numbers, without the world.
 */
package zenvenia.plane;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.*;
import tc4revival.content.*;
import zenvenia.Horizons;
import zenvenia.HostTest;

class VortexTest extends HostTest {
    static VortexEntity rift(BlockPos v) {
        return (VortexEntity) level().m_7702_(place(v, Horizons.VORTEX.get().m_49966_()));
    }

    static BlockPos stabilizer(BlockPos v, Direction d) {
        // The redstone block at distance 4 powers the stabilizer at distance 3, which faces the
        // opposite way from d, back toward the rift.
        place(v.m_5484_(d, 4), Blocks.f_50330_.m_49966_());
        return place(v.m_5484_(d, 3), Horizons.VORTEX_STABILIZER.get().m_49966_().m_61124_(VortexStabilizerBlock.FACING, d.m_122424_()));
    }

    static VortexEntity stable(BlockPos v) {
        VortexEntity rift = rift(v);
        for (Direction d : Direction.values()) stabilizer(v, d);
        tick(55);
        return rift;
    }

    static ItemEntity drop(BlockPos v, Item item, int n) {
        ItemEntity e = new ItemEntity(level(), v.m_123341_() + 0.5, v.m_123342_() + 0.5, v.m_123343_() + 0.5, new ItemStack(item, n));
        level().m_7967_(e);
        return e;
    }

    /**
     * what is either an Item, summed by stack size over item entities, or an entity class, where
     * each entity of exactly that class counts one.
     */
    static int count(BlockPos v, Object what) {
        return level().m_6443_(Entity.class, new AABB(v).m_82400_(2), e -> true).stream().mapToInt(e -> e instanceof ItemEntity i
                ? i.m_32055_().m_150930_((Item) what) ? i.m_32055_().m_41613_() : 0 : e.getClass() == what ? 1 : 0).sum();
    }

    @Test
    void riftOpensWithABlastPullsThenCollapses() {
        BlockPos v = spot().m_6630_(3), stone = place(v.m_7918_(1, 1, 0), Blocks.f_50069_.m_49966_());
        VortexEntity rift = rift(v);
        // The player is sent 40 blocks east, so the player is not part of the blast or the pull.
        player().m_6021_(v.m_123341_() + 40, 64, v.m_123343_());
        ItemEntity paper = drop(v.m_7918_(8, -2, 0), Items.f_42516_, 1);
        tick(50);
        // After 50 ticks the stone beside the rift still stands; the opening blast comes on the
        // next tick.
        assertFalse(level().m_8055_(stone).m_60795_());
        double x = paper.m_20185_();
        tick(1);
        assertTrue(level().m_8055_(stone).m_60795_());
        tick(4);
        // The paper started 8 blocks east of the rift, so a drop in x of more than 0.05 within 4
        // ticks shows it is being pulled in.
        assertTrue(paper.m_20185_() < x - 0.05);
        tick(1150);
        // With no stabilizers, the rift is collapsing after 1205 ticks in all, and 25 ticks later
        // its block is air.
        assertTrue(rift.collapsing());
        tick(25);
        assertTrue(level().m_8055_(v).m_60795_());
    }

    @Test
    void stableRiftTransmutesDropsForExtraction() {
        BlockPos v = spot().m_6630_(4);
        VortexEntity rift = stable(v);
        drop(v, Horizons.CRYSTAL_WAND.get(), 2);
        drop(v, TCItems.material(MaterialType.VOID), 40);
        drop(v, TCItems.material(MaterialType.SALIS_MUNDUS), 1);
        // The golem powder is thrown by the player and then moved onto the rift, so it is taken in
        // along with the dropped items.
        player().m_36176_(new ItemStack(Horizons.GOLEM_POWDER.get()), true).m_20219_(Vec3.m_82512_(v));
        tick(1);
        // The four drops become five pending outputs. The test also checks that a random 1 to 4
        // wisps and one iron golem appear near the rift.
        assertEquals(5, rift.pendingOutputs());
        int wisps = count(v, WispEntity.class);
        assertTrue(wisps >= 1 && wisps <= 4);
        assertEquals(1, count(v, IronGolem.class));
        // Each empty-hand use takes one pending output and returns CONSUME; the sixth, with none
        // left, returns PASS.
        for (int i = 0; i < 5; i++) assertEquals(InteractionResult.CONSUME, useBlock(v, ItemStack.f_41583_));
        assertEquals(InteractionResult.PASS, useBlock(v, ItemStack.f_41583_));
        assertEquals(2, count(v, Horizons.DISPOSABLE_WAND.get()));
        assertEquals(40, count(v, Horizons.VOID_PUTTY.get()));
    }

    @Test
    void pearlOpensAPocketPlaneToTravelBothWays() {
        BlockPos v = spot().m_6630_(4);
        VortexEntity rift = stable(v);
        drop(v, TCItems.PRIMORDIAL_PEARL.get(), 1);
        tick(1);
        // Dropping a primordial pearl opens a plane, and the rift records its id.
        PocketPlanes.Plane plane = PocketPlanes.get(host().server()).get(rift.planeId()).orElseThrow();
        BlockPos back = plane.center().m_6630_(2);
        player().m_20219_(Vec3.m_82512_(v));
        // The finally block always returns the player to the test level, so later tests in the
        // shared host do not start inside the pocket plane.
        try {
            tick(1);
            assertEquals(PocketPlanes.DIMENSION, player().m_9236_().m_46472_().m_135782_());
            player().m_20219_(Vec3.m_82512_(back));
            tick(1);
            // Standing two above the plane's centre sends the player back to two blocks east of
            // the rift.
            assertEquals(v.m_7918_(2, 0, 0), player().m_20183_());
        } finally {
            player().m_8999_(level(), v.m_123341_(), 64, v.m_123343_(), 0, 0);
        }
    }

    @Test
    void stabilizerBeamHoldsARiftAndLetsGoWhenRetargetedOrRemoved() {
        BlockPos v = spot().m_6630_(4), s = stabilizer(v, Direction.EAST);
        VortexEntity rift = rift(v);
        tick(5);
        assertEquals(1, rift.beams());
        // A beam distance of 3 matches the stabilizer standing three blocks from the rift.
        assertEquals(3, ((VortexStabilizerEntity) level().m_7702_(s)).beamDistance());
        // A plain node placed one block east sits between the stabilizer and the rift, so the beam
        // stops at the node: the rift holds no beam and the node gains one influence.
        var node = (AuraNodeBlockEntity) level().m_7702_(place(v.m_7918_(1, 0, 0), BuiltInRegistries.f_256975_.m_7745_(ResourceLocation.parse("thaumcraft:node")).m_49966_()));
        tick(5);
        assertEquals(0, rift.beams());
        assertEquals(1, node.influences.size());
        // Flag 3 applies the removals in the world at once, and after both are gone the node has
        // no influences left.
        level().m_7731_(s, Blocks.f_50016_.m_49966_(), 3);
        level().m_7731_(v, Blocks.f_50016_.m_49966_(), 3);
        assertTrue(node.influences.isEmpty());
    }

    @Test
    void leasesLapseAndRiftsCollapseOnlyWhenUnheld() {
        StabilizerLeases leases = new StabilizerLeases();
        // Renewed at 0 and 5: the lease from 0 still counts at tick 11 but not at 12, so a lease
        // lasts through 11 ticks after its renewal.
        leases.renew("a", 0);
        leases.renew("b", 5);
        assertEquals(2, leases.count(11));
        assertEquals(1, leases.count(12));
        leases.remove("b");
        assertEquals(0, leases.count(13));
        // Starting from 1199, one tick with a holder and then one more make the rift ready. The
        // first unheld tick after that returns false and starts collapsing. The collapse returns
        // false 25 times in all and true on the 26th call. A lifetime started at 49 is not yet
        // ready.
        RiftLifetime life = new RiftLifetime(1199, false);
        life.tick(1, false);
        life.tick(0, true);
        assertTrue(life.ready());
        assertFalse(life.tick(0, false));
        assertTrue(life.collapsing() && !life.ready());
        for (int i = 1; i < 25; i++) assertFalse(life.tick(0, false));
        assertTrue(life.tick(0, false));
        assertFalse(new RiftLifetime(49, false).ready());
    }
}
