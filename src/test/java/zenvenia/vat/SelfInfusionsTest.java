/*
 * Checks SelfInfusions on the host's one shared player. Each test installs a set with replace,
 * ticks the world, and then reads the stored tag in two places: from the server player, and
 * through client() from the client's local player, so a match there shows the set was synced.
 * reset() clears the set through replace after every test, so no infusion carries into the next
 * one.
 */
package zenvenia.vat;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Set;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

import tc4revival.research.KnowledgeSavedData;
import zenvenia.HostTest;

/** Self infusions the vat gives a player, kept up, wiped on death, synced to the client. */
class SelfInfusionsTest extends HostTest {
    static CompoundTag data(Player p) { return p.getPersistentData().m_128469_(SelfInfusions.DATA); }

    /**
     * Read off the client's local player rather than the server player, so it matches only once
     * the data has been sent across.
     */
    static Set<String> client() { return SelfInfusions.read(data(Minecraft.m_91087_().f_91074_)); }

    @AfterEach
    void reset() {
        // Cleared through replace rather than by editing the tag, so whatever replace undoes for
        // dropped infusions is undone before the next test.
        SelfInfusions.replace(player(), Set.of());
        player().m_21153_(20);
    }

    @Test
    void infusionsActOnThePlayerAndDieWithIt() {
        BlockPos at = spot();
        ServerPlayer p = player();
        SelfInfusions.replace(p, Set.of("awake_blood", "photosynthetic_skin", "amphibious", "spider_climb"));
        p.m_36324_().m_38705_(10);
        p.m_8999_(host().server().m_129880_(Level.f_46429_), at.m_123341_(), 32, at.m_123343_(), 0, 0);
        tick(200);
        assertEquals(10, p.m_36324_().m_38702_(), "no food from light in the Nether");
        p.m_8999_(level(), at.m_123341_() + 2.5, 64, at.m_123343_() + 0.5, 0, 0);
        tick(200);
        // The value stays at 10 over 200 ticks in Level.f_46429_ but becomes 11 over 200 ticks
        // back in level(), so the gain came only there.
        assertEquals(11, p.m_36324_().m_38702_());
        assertNotNull(p.m_21124_(MobEffects.f_19605_));
        assertEquals(Set.of("amphibious", "awake_blood", "photosynthetic_skin", "spider_climb"), client());
        // Set by hand for one tick, after which the f_82480_ component of m_20184_() must be 0.2;
        // it is cleared again before the next step.
        p.f_19862_ = true; // walking into a wall
        tick(1);
        assertEquals(0.2, p.m_20184_().f_82480_, 1e-9);
        p.f_19862_ = false;
        place(at, Blocks.f_49990_.m_49966_());
        place(at.m_7494_(), Blocks.f_49990_.m_49966_());
        p.m_6021_(at.m_123341_() + 0.5, at.m_123342_(), at.m_123343_() + 0.5);
        tick(20);
        assertTrue(p.m_20146_() >= 299);
        place(at, Blocks.f_50016_.m_49966_());
        place(at.m_7494_(), Blocks.f_50016_.m_49966_());
        // No tick runs before the checks, so the set is emptied and f_19605_ removed within this
        // damage call itself.
        p.m_6469_(p.m_269291_().m_269341_(), 100);
        assertTrue(SelfInfusions.read(data(p)).isEmpty());
        assertNull(p.m_21124_(MobEffects.f_19605_));
        host().server().m_6846_().m_11236_(p, false);
        assertTrue(client().isEmpty());
    }

    @Test
    void togglesAndOwnEffectsOnly() {
        ServerPlayer p = player();
        SelfInfusions.replace(p, Set.of("chameleon_skin", "diamond_skin"));
        // This effect comes from no infusion, so the later replace must leave it at amplifier 1;
        // the test removes it itself because reset() does not.
        p.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 400, 1));
        assertFalse(SelfInfusions.toggleType(p, "diamond_skin"));
        assertFalse(SelfInfusions.toggle(p, 0));
        assertTrue(SelfInfusions.toggleType(p, "chameleon_skin"));
        // Toggled off, f_19609_ is absent at once and still absent after 30 ticks, and
        // InvisibleDisabled is true on the client's copy of the tag.
        assertNull(p.m_21124_(MobEffects.f_19609_));
        tick(30);
        assertNull(p.m_21124_(MobEffects.f_19609_));
        assertTrue(data(Minecraft.m_91087_().f_91074_).m_128471_("InvisibleDisabled"));
        assertTrue(SelfInfusions.toggle(p, 1));
        assertNotNull(p.m_21124_(MobEffects.f_19609_));
        SelfInfusions.replace(p, Set.of());
        assertEquals(1, p.m_21124_(MobEffects.f_19606_).m_19564_());
        assertNull(p.m_21124_(MobEffects.f_19609_));
        p.m_21195_(MobEffects.f_19606_);
    }

    @Test
    void heartTumorAndNonDeathClone() {
        ServerPlayer p = player();
        var knowledge = KnowledgeSavedData.get(host().server());
        knowledge.setWarp(p.m_20148_(), 5);
        SelfInfusions.replace(p, Set.of("silverwood_heart", "warped_tumor"));
        // Warp goes from 5 to 0 in one tick and reads 5 again once replace removes both infusions,
        // so the points are held aside, not spent.
        tick(1);
        assertEquals(0, knowledge.warp(p.m_20148_()));
        p.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 100, 1));
        tick(10);
        // 100 ticks less the 10 elapsed would leave 90; reading 80 means the effect ran down twice
        // as fast, with its amplifier unchanged.
        assertEquals(80, p.m_21124_(MobEffects.f_19614_).m_19557_(), 1);
        assertEquals(1, p.m_21124_(MobEffects.f_19614_).m_19564_());
        p.m_21195_(MobEffects.f_19614_);
        p.m_6469_(new DamageSource(ResourceKey.m_135785_(Registries.f_268580_, ResourceLocation.parse("thaumcraft:taint")), null, null), 4);
        // 20 is the value reset() restores with m_21153_, so the 4 taint damage did not land.
        assertEquals(20, p.m_21223_(), 1e-4);
        p = host().server().m_6846_().m_11236_(p, true);
        tick(1);
        assertEquals(Set.of("silverwood_heart", "warped_tumor"), client());
        SelfInfusions.replace(p, Set.of());
        assertEquals(5, knowledge.warp(p.m_20148_()));
        // Writes the stored set directly, bypassing replace, so the login event alone must send
        // amphibious to the client.
        data(p).m_128365_("Applied", SelfInfusions.write(Set.of("amphibious")).m_128423_("Applied"));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(p));
        assertEquals(Set.of("amphibious"), client());
        p.m_8999_(host().server().m_129880_(ResourceKey.m_135785_(Registries.f_256858_, ResourceLocation.parse("thaumichorizons:pocket_plane"))), 0.5, 80, 0.5, 0, 0);
        tick(1);
        assertEquals(Set.of("amphibious"), client());
        p.m_8999_(level(), 0.5, 64, 0.5, 0, 0);
    }
}
