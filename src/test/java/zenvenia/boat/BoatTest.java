/*
 * Tests the mod's boats on a pool built under a fresh spot. One test places a thaumium boat on
 * lava, rides it, and checks that it stays up, that its rider gets an effect, and that the item
 * comes back when the boat is broken. The other spawns a greatwood and a thaumium boat side by
 * side, each with a cow aboard and the same input, and compares how far each goes.
 */
package zenvenia.boat;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.AABB;
import zenvenia.Horizons;
import zenvenia.HostTest;

/** Greatwood and thaumium boats. */
class BoatTest extends HostTest {
    /** A pool of the fluid in the floor, 6 wide and 16 long, at the player's feet. */
    static BlockPos pool(Block fluid) {
        BlockPos p = spot();
        // An x range from -1 to 4 and a z range from -1 to 14 give the 6 by 16 blocks, one level
        // below the spot.
        for (int x = -1; x < 5; x++) for (int z = -1; z < 15; z++) place(p.m_7918_(x, -1, z), fluid.m_49966_());
        return p;
    }

    static boolean has(Item item) {
        var inv = player().m_150109_();
        // Removes the first matching stack as it finds it, so each call both reports the item and
        // takes it.
        for (int i = 0; i < inv.m_6643_(); i++) if (inv.m_8020_(i).m_150930_(item)) { inv.m_6836_(i, ItemStack.f_41583_); return true; }
        return false;
    }

    @Test
    void thaumiumBoatFloatsOnLavaShieldsItsRiderAndComesBackWhenBroken() {
        BlockPos p = pool(Blocks.f_49991_);
        player().m_146926_(90);
        useItem(new ItemStack(Horizons.THAUMIUM_BOAT_ITEM.get()));
        player().m_146926_(0);
        // The boat is found in a box grown by 4 around the spot; get(0) fails the test if no boat
        // was placed.
        HorizonsBoat boat = level().m_6443_(HorizonsBoat.class, new AABB(p).m_82400_(4), b -> true).get(0);
        player().m_7998_(boat, true);
        tick(40);
        // Floating is judged as staying higher than half a block below the spot after 40 ticks.
        assertTrue(boat.m_20186_() > p.m_123342_() - 0.5);
        assertNotNull(player().m_21124_(MobEffects.f_19607_));
        player().m_8127_();
        player().m_21195_(MobEffects.f_19607_);
        // Damage of 5 from the player must break the boat and put its item into the player's
        // inventory.
        boat.m_6469_(level().m_269111_().m_269333_(player()), 5);
        assertTrue(has(Horizons.THAUMIUM_BOAT_ITEM.get()));
    }

    @Test
    void rowingPushesTheLightGreatwoodBoatFurtherThanTheThaumiumOne() {
        BlockPos p = pool(Blocks.f_49990_);
        double[] went = new double[2];
        // The thaumium boat starts 3 blocks over on x so the two boats do not collide.
        Entity[] boats = { spawn(Horizons.GREATWOOD_BOAT.get(), p), spawn(Horizons.THAUMIUM_BOAT.get(), p.m_7918_(3, 0, 0)) };
        for (Entity b : boats) {
            spawn(Horizons.CHOCOLATE_COW.get(), p).m_7998_(b, true);
            ((HorizonsBoat) b).m_38342_(false, false, true, false);
        }
        tick(20);
        for (int i = 0; i < 2; i++) went[i] = boats[i].m_20189_() - p.m_123343_();
        // The greatwood boat must go further along z than the thaumium one, and the thaumium one
        // more than 2 blocks in 20 ticks; the message shows both distances.
        assertTrue(went[0] > went[1] && went[1] > 2, went[0] + " " + went[1]);
    }
}
