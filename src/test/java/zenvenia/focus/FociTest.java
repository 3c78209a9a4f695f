/*
 * Fits a full disposable wand with a Horizons focus and uses it, then checks what the beam or the
 * light does over ticks and the vis the wand pays. Each test aims with aim, which faces the player
 * at yaw 0 and pitch 0 and places stone two blocks to the side, one block up and three ahead of
 * the spot. letGo stops the item use and empties the hand after each test, so no beam carries into
 * the next one.
 */
package zenvenia.focus;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import tc4revival.aspect.TCAspects;
import tc4revival.content.WandFocusItem;
import zenvenia.Horizons;
import zenvenia.HostTest;

class FociTest extends HostTest {
    static void wand(String focus, String upgrade) {
        ItemStack wand = Horizons.DISPOSABLE_WAND.get().full();
        // The focus item is looked up as thaumichorizons:focus_ followed by the name; a null
        // upgrade leaves the Upgrades tag empty, and otherwise the upgrade is set to level 1.
        ItemStack focusStack = new ItemStack(BuiltInRegistries.f_257033_.m_7745_(ResourceLocation.parse("thaumichorizons:focus_" + focus)));
        CompoundTag upgrades = new CompoundTag();
        if (upgrade != null) upgrades.m_128405_(upgrade, 1);
        focusStack.m_41784_().m_128365_("Upgrades", upgrades);
        WandFocusItem.attach(wand, focusStack);
        useItem(wand);
    }

    static int fire(Entity e) { CompoundTag t = new CompoundTag(); e.m_20223_(t); return t.m_128451_("Fire"); }

    /**
     * Reads this aspect's vis from the wand now in the main hand.
     */
    static int vis(String aspect) { return Horizons.DISPOSABLE_WAND.get().vis(player().m_21205_(), TCAspects.catalog().require(aspect)); }

    static BlockPos aim() {
        BlockPos p = spot();
        player().m_146922_(0);
        player().m_146926_(0);
        return place(p.m_7918_(2, 1, 3), Blocks.f_50069_.m_49966_());
    }

    static int crystals(BlockPos at, String aspect) {
        // Sums the counts of dropped items within three blocks of at whose Aspect tag equals the
        // aspect.
        return level().m_6443_(ItemEntity.class, new AABB(at).m_82400_(3), e -> aspect.equals(e.m_32055_().m_41784_().m_128461_("Aspect")))
                .stream().mapToInt(e -> e.m_32055_().m_41613_()).sum();
    }

    @AfterEach
    void letGo() {
        player().m_5810_();
        player().m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
    }

    @Test
    void beamDissolvesABlockIntoCrystalsPaidFromTheWand() {
        BlockPos stone = aim();
        wand("disintegration", null);
        tick(25);
        // The stone still stands after 25 ticks and is gone by 35; it yields two terra crystals
        // and costs 30 perditio from the full 10000.
        assertFalse(level().m_8055_(stone).m_60795_());
        tick(10);
        assertTrue(level().m_8055_(stone).m_60795_());
        assertEquals(2, crystals(stone, "terra"));
        assertEquals(10000 - 30, vis("perditio"));
    }

    @Test
    void beamHurtsAMobInItsWayAtTwelveVisATick() {
        BlockPos stone = aim();
        LivingEntity golem = spawn(EntityType.f_20460_, stone.m_7918_(0, -1, -1));
        wand("disintegration", null);
        tick(40);
        // The mob between the wand and the stone takes damage, ignis falls by 12 per tick for 40
        // ticks to 9520, and the stone is untouched.
        assertTrue(golem.m_21223_() < 100);
        assertEquals(10000 - 40 * 12, vis("ignis"));
        assertFalse(level().m_8055_(stone).m_60795_());
    }

    @Test
    void beamDissolvesAWholeDroppedStack() {
        BlockPos top = aim();
        level().m_7731_(top, Blocks.f_50016_.m_49966_(), 3);
        place(top.m_7495_(), Blocks.f_50069_.m_49966_());
        ItemEntity drop = new ItemEntity(level(), top.m_123341_() + 0.5, top.m_123342_(), top.m_123343_() + 0.5, new ItemStack(Items.f_41830_, 3));
        level().m_7967_(drop);
        wand("disintegration", null);
        tick(5);
        // A stack of three is dissolved whole within five ticks and yields three terra and three
        // perditio crystals, yet terra is charged 30 once, not per item.
        assertTrue(drop.m_213877_());
        assertEquals(3, crystals(top, "terra"));
        assertEquals(3, crystals(top, "perditio"));
        assertEquals(10000 - 30, vis("terra"));
    }

    @Test
    void illuminationPlacesShadedLightAndSolarLightBurnsUndead() {
        BlockPos lit = aim().m_7918_(0, 0, -1);
        wand("illumination", null);
        // The light appears one block nearer than the aimed stone, with shade 11.
        assertSame(Horizons.LIGHT.get(), level().m_8055_(lit).m_60734_());
        assertEquals(11, level().m_8055_(lit).m_61143_(LightBlock.SHADE));
        BlockPos solar = aim().m_7918_(0, 0, -1);
        // The potency upgrade places SOLAR_LIGHT instead.
        wand("illumination", "thaumcraft:potency");
        assertSame(Horizons.SOLAR_LIGHT.get(), level().m_8055_(solar).m_60734_());
        Entity undead = spawn(Horizons.UNDEAD_HORSE.get(), solar.m_7495_()), near = spawn(Horizons.UNDEAD_HORSE.get(), lit.m_7495_());
        tick(1);
        // After one tick only the undead horse under the solar light is burning.
        assertTrue(fire(undead) > 0);
        assertEquals(0, fire(near));
    }
}
