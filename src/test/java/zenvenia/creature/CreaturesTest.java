/*
 * Spawns infused creatures and checks their abilities through ticks: the gravekeeper burns undead
 * nearby, the familiar charges a held wand, the panther hits its target, the endersteed blinks
 * ahead with its rider, undead horses have their own stats and refuse riders, and the nightmare
 * scorches, walks on lava and carries its rider to the Nether. ridden saddles a horse and mounts
 * the player on it. The Nether test teleports the player back in finally so later tests start in
 * the overworld.
 */
package zenvenia.creature;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import tc4revival.aspect.TCAspects;
import zenvenia.Horizons;
import zenvenia.HostTest;

class CreaturesTest extends HostTest {
    /**
     * Saves the entity into a fresh tag and reads its Fire value; the tests treat a value above
     * zero as burning.
     */
    static int fire(Entity e) { CompoundTag t = new CompoundTag(); e.m_20223_(t); return t.m_128451_("Fire"); }

    static <T extends InfusedHorse> T ridden(EntityType<T> type, BlockPos p) {
        T horse = spawn(type, p);
        CompoundTag t = new CompoundTag();
        // Saddle is set through loaded data, not an item, before the player mounts.
        t.m_128379_("Saddle", true);
        horse.m_7378_(t);
        player().m_7998_(horse, true);
        return horse;
    }

    @Test
    void catsBurnUndeadHitHardAndChargeWands() {
        BlockPos p = spot();
        spawn(Horizons.GRAVEKEEPER.get(), p);
        spawn(Horizons.FAMILIAR.get(), p.m_7918_(0, 0, 2));
        Entity near = spawn(Horizons.UNDEAD_HORSE.get(), p.m_7918_(3, 0, 0)), far = spawn(Horizons.UNDEAD_HORSE.get(), p.m_7918_(0, 0, 7));
        Entity living = spawn(Horizons.ENDERSTEED.get(), p.m_7918_(-3, 0, 0));
        player().m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Horizons.DISPOSABLE_WAND.get()));
        tick(10);
        // The undead horse three blocks from the gravekeeper burns; the one seven blocks away and
        // the non-undead endersteed do not.
        assertTrue(fire(near) > 0);
        assertEquals(0, fire(far) + fire(living));
        // Holding the disposable wand near the familiar for ten ticks leaves it with some aer vis.
        assertTrue(Horizons.DISPOSABLE_WAND.get().vis(player().m_21205_(), TCAspects.catalog().require("aer")) > 0);
        player().m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        LivingEntity target = spawn(EntityType.f_20460_, p.m_7918_(0, 0, 20));
        spawn(Horizons.GUARDIAN_PANTHER.get(), p.m_7918_(1, 0, 20)).m_6710_(target);
        tick(2);
        // The panther's target is 20 blocks from the cats and has 94 health after two ticks.
        assertEquals(94, target.m_21223_());
    }

    @Test
    void gravekeeperShowsTheUndeadItBurnsOnTheClient() {
        Level cl = Minecraft.m_91087_().f_91073_;
        InfusedCat cat = Horizons.GRAVEKEEPER.get().m_20615_(cl);
        Entity horse = Horizons.SKELETAL_HORSE.get().m_20615_(cl);
        horse.m_6027_(2, 0, 0);
        cl.m_7967_(cat);
        cl.m_7967_(horse);
        tick(1);
        cat.m_146870_();
        horse.m_146870_();
        // Both entities are removed before the assertion, so visibleUndead returns the list
        // gathered during the tick, with the horse two blocks from the cat.
        assertEquals(java.util.List.of(horse), cat.visibleUndead());
    }

    @Test
    void endersteedBlinksAheadWithItsRider() {
        BlockPos p = spot();
        InfusedHorse horse = ridden(Horizons.ENDERSTEED.get(), p);
        horse.m_7199_(70);
        player().m_8127_();
        // The blink moves the horse 10 blocks along z from the centre of its starting block, and
        // the rider ends on the same z.
        assertEquals(p.m_123343_() + 10.5, horse.m_20189_(), 0.01);
        assertEquals(horse.m_20189_(), player().m_20189_(), 0.01);
    }

    @Test
    void undeadHorsesAreSturdyButRefuseRiders() {
        BlockPos p = spot();
        InfusedHorse undead = spawn(Horizons.UNDEAD_HORSE.get(), p), bones = spawn(Horizons.SKELETAL_HORSE.get(), p.m_7918_(0, 0, 3));
        // The undead horse has 73 max health and the skeletal horse a speed attribute of 0.325;
        // interacting with the undead horse gives PASS, so nobody mounts it.
        assertEquals(73, undead.m_21233_());
        assertEquals(0.325, bones.m_21133_(Attributes.f_22279_), 1e-6);
        assertEquals(InteractionResult.PASS, player().m_36157_(undead, InteractionHand.MAIN_HAND));
    }

    @Test
    void nightmareScorchesItsPathAndWalksOnLava() {
        BlockPos p = place(spot(), Blocks.f_50033_.m_49966_()), q = p.m_7918_(0, 0, 5);
        NightmareHorse horse = spawn(Horizons.NIGHTMARE.get(), p);
        tick(1);
        // After one tick the block placed at p is gone and the block under it is replaced.
        assertTrue(level().m_8055_(p).m_60795_());
        assertTrue(level().m_8055_(p.m_7495_()).m_60713_(Blocks.f_50493_));
        // Fills the 3x3 layer one below q.
        for (BlockPos b : BlockPos.m_121940_(q.m_7918_(-1, -1, -1), q.m_7918_(1, -1, 1))) place(b, Blocks.f_49991_.m_49966_());
        horse.m_6027_(q.m_123341_() + 0.5, 64, q.m_123343_() + 0.5);
        tick(30);
        // Moved over that layer, the horse stays above y 63.5 for 30 ticks and ends with 53
        // health.
        assertTrue(horse.m_20186_() > 63.5);
        assertEquals(53, horse.m_21223_());
    }

    @Test
    void nightmareCarriesItsRiderToTheNetherOnceACooldown() {
        // The Nether landing is at the overworld x and z divided by 8, truncating toward zero, and
        // a solid block is placed there to land on.
        BlockPos p = spot(), landing = new BlockPos(p.m_123341_() / 8, 63, p.m_123343_() / 8);
        var nether = host().server().m_129880_(Level.f_46429_);
        nether.m_7731_(landing, Blocks.f_50069_.m_49966_(), 3);
        NightmareHorse horse = ridden(Horizons.NIGHTMARE.get(), p);
        // The call with 50 keeps the player in the overworld; the call with 95 moves horse and
        // rider.
        horse.m_7199_(50);
        assertSame(level(), player().m_9236_());
        horse.m_7199_(95);
        Entity copy = nether.m_8791_(horse.m_20148_());
        try {
            assertSame(nether, player().m_9236_());
            // The original horse is removed, and the copy in the Nether carries the player.
            assertTrue(horse.m_213877_() && copy.m_20197_().contains(player()));
            ((NightmareHorse) copy).m_7199_(100);
            // A further call on the copy with 100 does not send the player back.
            assertSame(nether, player().m_9236_());
        } finally {
            player().m_8127_();
            // Dismount and teleport back so other tests find the player in the overworld.
            player().m_8999_(level(), p.m_123341_(), 64, p.m_123343_(), 0, 0);
        }
    }
}
