/*
 * Tests the soul devices in the shared host world. extractor() builds a soul extractor with a
 * chosen block on top, an energized node three blocks east holding 10 aer, and some soul sand in
 * slot 0. The other helpers place blocks, read block entities and item handlers, and count nearby
 * dropped items. The tests cover what the extractor accepts and drops, the soulforge and
 * inspiratron crafting from bits, binding to the soul beacon, and the mirror amulet on death. They
 * also check the cap and room rules of SoulAssembly and the extractor, including cases that read
 * an Energy value straight into the forge.
 */
package zenvenia.soul;

import static org.junit.jupiter.api.Assertions.*;
import static zenvenia.Horizons.*;

import org.junit.jupiter.api.Test;

import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import tc4revival.aspect.*;
import tc4revival.content.*;
import top.theillusivec4.curios.api.CuriosApi;
import zenvenia.HostTest;
import zenvenia.containment.SoulJar;

/** The soul extractor, soulforge, inspiratron, soul beacon and mirror amulet, and the soul bit rules. */
class SoulDevicesTest extends HostTest {
    static { host(); }
    static BlockPos put(BlockPos p, Block b) { return place(p, b.m_49966_()); }
    static Block tc(String id) { return BuiltInRegistries.f_256975_.m_7745_(ResourceLocation.parse("thaumcraft:" + id)); }
    @SuppressWarnings("unchecked") static <T> T at(BlockPos p) { return (T) level().m_7702_(p); }
    /**
     * The handler is read from the block's UP side. get() throws if the block exposes none, which
     * fails the test.
     */
    static IItemHandler items(BlockPos p) { return level().m_7702_(p).getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.UP).resolve().get(); }
    /**
     * This counts item entities, not the items in their stacks.
     */
    static long drops(BlockPos p, Item item) { return level().m_6443_(ItemEntity.class, new AABB(p).m_82400_(2), e -> e.m_32055_().m_150930_(item)).size(); }

    /** An extractor with soul sand under the block, by a node giving 10 aer a tick. */
    static BlockPos extractor(Block above, int sand) {
        BlockPos p = put(spot(), SOUL_EXTRACTOR.get());
        put(p.m_7494_(), above);
        ((EnergizedNodeBlockEntity) at(put(p.m_7918_(3, 0, 0), tc("energized_node")))).aura.add(TCAspects.catalog().require("aer"), 10);
        // sand is the soul sand count placed in slot 0; the handler may refuse part of it.
        items(p).insertItem(0, new ItemStack(Items.f_42049_, sand), false);
        return p;
    }

    @Test
    void extractorFeedsTheJarAboveTakesOnlySoulSandAndDropsSand() {
        BlockPos p = extractor(tc("brain_jar"), 3);
        IItemHandler in = items(p);
        // Nothing can be pulled out of slot 0, and paper comes back whole because the slot takes
        // only soul sand.
        assertTrue(in.extractItem(0, 1, false).m_41619_());
        assertEquals(1, in.insertItem(0, new ItemStack(Items.f_42516_), false).m_41613_());
        tick(120);
        assertTrue(((BrainJarBlockEntity) at(p.m_7494_())).experience > 0);
        // Of the three soul sand, one is left after 120 ticks, and one item entity of sand is
        // dropped beside the extractor.
        assertEquals(1, in.getStackInSlot(0).m_41613_());
        assertEquals(1, drops(p, Items.f_41830_));
        level().m_46961_(p, true);
        // Breaking the extractor with drops enabled drops the soul sand still inside it.
        assertEquals(1, drops(p, Items.f_42049_));
    }

    @Test
    void soulforgeForgesASoulFromBitsAndCognitioAndBottlesIt() {
        BlockPos p = extractor(SOULFORGE.get(), 1).m_7494_();
        JarBlockEntity cognitio = at(put(p.m_7494_(), tc("jar")));
        tick(10);
        SoulforgeEntity forge = at(p);
        // The forge has no energy after 10 ticks while the jar above holds no cognitio.
        assertEquals(0, forge.energy());
        cognitio.addEssentia(TCAspects.catalog().require("cognitio"), 2, Direction.UP);
        tick(130);
        // Two cognitio are enough to forge one soul, and the jar is then empty.
        assertEquals(1, forge.souls());
        assertEquals(0, cognitio.essentiaAmount(Direction.DOWN));
        ItemStack jar = new ItemStack(CREATURE_JAR_ITEM.get());
        // The creature jar is used up and the soul leaves the forge. The loop then finds the
        // filled jar and clears it so the shared inventory stays empty for later tests, and fails
        // if no filled jar is there.
        useBlock(p, jar);
        assertTrue(jar.m_41619_());
        assertEquals(0, forge.souls());
        var inv = player().m_150109_();
        for (int i = 0; i < inv.m_6643_(); i++)
            if (inv.m_8020_(i).m_41782_() && SoulJar.contains(inv.m_8020_(i).m_41783_())) { inv.m_6836_(i, ItemStack.f_41583_); return; }
        fail();
    }

    @Test
    void inspiratronMakesAFragmentFromBitsAndPaperThatAutomationTakesOut() {
        IItemHandler auto = items(extractor(INSPIRATRON.get(), 5).m_7494_());
        auto.insertItem(0, new ItemStack(Items.f_42516_), false);
        // Paper in slot 0 cannot be pulled back out. After 560 ticks slot 0 is empty and slot 1
        // gives the fragment to automation.
        assertTrue(auto.extractItem(0, 1, false).m_41619_());
        tick(560);
        assertTrue(auto.getStackInSlot(0).m_41619_());
        assertTrue(auto.extractItem(1, 64, false).m_150930_(InspiratronEntity.fragment()));
    }

    @Test
    void soulBeaconBindsThePlayerInReach() {
        BlockPos p = put(spot(), SOUL_BEACON.get());
        String key = "thaumichorizons:soul_beacon";
        CompoundTag data = player().getPersistentData();
        useBlock(p, ItemStack.f_41583_);
        // The bound position is stored as the block position packed into a long.
        assertEquals(p.m_121878_(), data.m_128469_(key).m_128454_("Position"));
        data.m_128473_(key);
        // From 9 blocks away the beacon is out of reach, so the second use stores no key.
        player().m_6021_(p.m_123341_() + 9, 64, p.m_123343_());
        useBlock(p, ItemStack.f_41583_);
        assertFalse(data.m_128441_(key));
    }

    @Test
    void mirrorAmuletSendsItemsToItsMirrorOnDeathAndBecomesAPearl() {
        BlockPos s = spot(), m = put(s.m_7918_(3, 0, 0), tc("item_mirror"));
        ItemStack amulet = new ItemStack(MIRROR_AMULET.get());
        useBlock(m, amulet);
        var necklace = CuriosApi.getCuriosInventory(player()).resolve().get().getCurios().get("necklace").getStacks();
        necklace.setStackInSlot(0, amulet);
        player().m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42516_));
        // The player is killed by a generic kill source, then respawned so the death handling has
        // run before the asserts.
        player().m_6667_(level().m_269111_().m_269425_());
        host().server().m_6846_().m_11236_(player(), false);
        // The paper in hand goes to the mirror, the amulet leaves the necklace slot, and a
        // primordial pearl drops where the player was.
        assertEquals(1, drops(m, Items.f_42516_));
        assertTrue(necklace.getStackInSlot(0).m_41619_());
        assertEquals(1, drops(s, TCItems.PRIMORDIAL_PEARL.get()));
    }

    @Test
    void soulAssemblyPaysEnergyPerBitAndStopsAtItsCaps() {
        SoulAssembly a = new SoulAssembly();
        // Room is 0 before any essentia is added. addEssentia(5) takes 4, and accept(2000) takes
        // all 2000 energy, giving 1 soul, 800 bits and 2000 energy.
        assertEquals(0, a.room());
        assertEquals(4, a.addEssentia(5));
        assertEquals(2000, a.accept(2000));
        assertEquals(1, a.souls());
        assertEquals(800, a.bits());
        assertEquals(2000, a.energy());
        // From 1100, 63 souls and 4000, only 100 of 500 is taken before the soul count reaches its
        // cap of 64. After that, accept takes nothing.
        a.load(1100, 63, 4000);
        assertEquals(100, a.accept(500));
        assertEquals(64, a.souls());
        assertEquals(0, a.accept(1));
    }

    @Test
    void extractorWaitsForRoomAboveAndGivesNoMoreThanTheRoom() {
        BlockPos p = extractor(SOULFORGE.get(), 1);
        // With the single soul sand still in slot 0 after 3 ticks, the extractor has waited
        // because the forge above has no room.
        tick(3);
        assertEquals(1, items(p).getStackInSlot(0).m_41613_());
        CompoundTag t = new CompoundTag();
        t.m_128405_("Energy", 5);
        SoulforgeEntity forge = at(p.m_7494_());
        // The forge reads a tag that holds only Energy 5.
        forge.m_142466_(t);
        tick(3);
        assertEquals(5, forge.progress());
        // The forge's progress reaches 5 and the extractor reports 1195 remaining, so it gave no
        // more than the room the forge had.
        assertEquals(1195, ((SoulExtractorEntity) at(p)).remaining());
    }
}
