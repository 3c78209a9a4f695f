/*
 * Tests augmentations that the vat applies to a living mob through CreatureInfusions. recipe()
 * builds a one-paper augmentation recipe with a chosen terra cost. mob() spawns a gravekeeper,
 * records it in MOBS for discard after each test, and applies each id with the player as owner.
 * The tests tick the world and check that applied augmentations keep their effects and attributes
 * up. They also check how the augmentations act on hits and on targets, and what happens to them
 * once their Applied flag is set false. They cover the apply rules and clone-cost cap, shock skin,
 * ender heart and the shield, loyalty toggling, and bottling with a wand.
 */
package zenvenia.vat;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;

import zenvenia.Horizons;
import zenvenia.HostTest;

/** Augmentations the vat applies, kept up and acted on while the mob lives. */
class CreatureInfusionsTest extends HostTest {
    /**
     * Single quotes and bare keys parse because Gson's JsonParser reads leniently; the research
     * field is left empty.
     */
    static VatInfusionRecipe recipe(String id, int terra) {
        return new VatInfusionRecipe(ResourceLocation.parse("test:" + id), JsonParser.parseString("{research:'',target:{kind:'living'},instability:0,"
                + "ingredients:[{item:'minecraft:paper'}],aspects:{terra:" + terra + "},output:{kind:'augmentation',id:'" + id + "'}}").getAsJsonObject());
    }

    static final List<Mob> MOBS = new ArrayList<>();

    /**
     * Discards every recorded mob so the shared host world does not fill with mobs across tests.
     */
    @AfterEach
    void discard() { MOBS.forEach(Mob::m_146870_); }

    static Mob mob(String... ids) {
        Mob mob = spawn(Horizons.GRAVEKEEPER.get(), spot());
        MOBS.add(mob);
        // Each apply must succeed, and the failing id is used as the assert message.
        for (String id : ids) assertTrue(CreatureInfusions.apply(mob, recipe(id, 5), player().m_20148_()), id);
        return mob;
    }

    static DamageSource hit(String type) {
        // The player is both the direct and the causing entity, and type is a damage type id.
        return new DamageSource(ResourceKey.m_135785_(Registries.f_268580_, ResourceLocation.parse(type)), player(), player());
    }

    @Test
    void augmentationsAreKeptUpActOnHitsAndGoWhenRemoved() {
        Mob cat = mob("quick_limbs", "thaumic_claws", "eldritch_fangs", "runic_hide", "awake_blood");
        tick(100);
        assertNotNull(cat.m_21124_(MobEffects.f_19603_));
        // With all five kept up, attack damage is 3 * (1 + 2.0 + 1.0) = 12; after two are switched
        // off below it is 3 * 2.0 = 6.
        assertEquals(3 * (1 + 2.0 + 1.0), cat.m_21133_(Attributes.f_22281_), 1e-6);
        // Charge is full at 1.0 before any hit. A hit of 3 leaves health at 8 and empties the
        // charge.
        assertEquals(1.0F, CreatureInfusionEvents.charge(cat));
        cat.m_6469_(hit("mob_attack"), 3);
        assertEquals(8, cat.m_21223_(), 1e-4);
        assertEquals(0.0F, CreatureInfusionEvents.charge(cat));
        // The cat's attack gives the player the effect checked next; it is cleared and health
        // reset so later tests start clean.
        cat.m_7327_(player());
        assertNotNull(player().m_21124_(MobEffects.f_19614_));
        player().m_21195_(MobEffects.f_19614_);
        player().m_21153_(20);
        // Setting Applied flags to false switches those augmentations off, and within 20 ticks
        // their effect and movement and attack changes are gone.
        cat.getPersistentData().m_128469_(CreatureInfusions.DATA).m_128469_("Applied").m_128379_("quick_limbs", false);
        cat.getPersistentData().m_128469_(CreatureInfusions.DATA).m_128469_("Applied").m_128379_("thaumic_claws", false);
        tick(20);
        assertNull(cat.m_21124_(MobEffects.f_19603_));
        assertEquals(0.3, cat.m_21133_(Attributes.f_22279_), 1e-6);
        assertEquals(3 * 2.0, cat.m_21133_(Attributes.f_22281_), 1e-6);
        float health = cat.m_21223_();
        tick(50);
        assertTrue(cat.m_21223_() > health, "awake blood heals");
    }

    @Test
    void applyRulesCapCostsAndLeaveOtherEffects() {
        Mob cat = mob();
        // A terra cost of 32760 is accepted. Applying awake_blood again fails, while an outside
        // effect of the same kind is active. Loyalty with no owner and on an iron golem fails.
        assertTrue(CreatureInfusions.apply(cat, recipe("awake_blood", 32760), null));
        cat.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 400, 1));
        assertFalse(CreatureInfusions.apply(cat, recipe("awake_blood", 5), null));
        assertTrue(CreatureInfusions.apply(cat, recipe("diamond_skin", 10), null));
        assertTrue(CreatureInfusions.apply(cat, recipe("thaumic_claws", 1), null));
        assertFalse(CreatureInfusions.apply(cat, recipe("instilled_loyalty", 5), null));
        Mob golem = spawn(net.minecraft.world.entity.EntityType.f_20460_, spot());
        MOBS.add(golem);
        assertFalse(CreatureInfusions.apply(golem, recipe("instilled_loyalty", 5), UUID.randomUUID()));
        // The accepted costs add to 32760 + 10 + 1 = 32771, but the stored terra clone cost is
        // 32763, so the total is capped.
        assertEquals(32763, CreatureInfusions.peekData(cat).m_128469_("CloneCosts").m_128451_("terra"));
        var applied = CreatureInfusions.peekData(cat).m_128469_("Applied");
        applied.m_128379_("awake_blood", false);
        applied.m_128379_("diamond_skin", false);
        tick(20);
        // With awake_blood and diamond_skin off, the outside effect at amplifier 1 stays, and the
        // effect from diamond skin is gone.
        assertEquals(1, cat.m_21124_(MobEffects.f_19605_).m_19564_());
        assertNull(cat.m_21124_(MobEffects.f_19606_));
    }

    @Test
    void shockSkinZapsEnderHeartDodgesShieldIgnoresDrowning() {
        Mob cat = mob("shock_skin", "ender_heart", "runic_hide");
        BlockPos at = cat.m_20183_();
        player().m_6021_(at.m_123341_() + 1.5, at.m_123342_(), at.m_123343_());
        cat.m_6710_(player());
        tick(30);
        // Within 30 ticks of targeting the player 1.5 blocks away, shock skin takes exactly 1
        // health from them.
        assertEquals(19, player().m_21223_(), 1e-4);
        player().m_21153_(20);
        cat.m_6710_(null);
        cat.m_6021_(at.m_123341_(), 100, at.m_123343_()); // every random target is then above ground
        // The arrow is dodged: the hit returns false, health stays 10 and the cat ends up lower
        // than height 100.
        assertFalse(cat.m_6469_(hit("arrow"), 4));
        assertEquals(10, cat.m_21223_(), 1e-4);
        assertTrue(cat.m_20186_() < 100);
        // Drowning damage gets past the shield: health drops 2 to 8 and the charge stays full.
        cat.m_6469_(new DamageSource(DamageTypes.f_268722_, null, null), 2);
        assertEquals(8, cat.m_21223_(), 1e-4);
        assertEquals(1.0F, CreatureInfusionEvents.charge(cat));
        tick(20);
        assertTrue(cat.m_6469_(hit("mob_attack"), 1));
        // After more than 100 ticks with no hit and the player healed, 60 more ticks bring no zap.
        tick(101);
        player().m_21153_(20);
        tick(60);
        assertEquals(20, player().m_21223_(), 1e-4, "no zaps once 100 ticks pass without a hit");
    }

    @Test
    void ownerTogglesLoyalMobAndAWandBottlesAPortableOne() {
        Mob cat = mob("instilled_loyalty");
        Mob golem = spawn(net.minecraft.world.entity.EntityType.f_20460_, cat.m_20183_().m_7918_(4, 0, 0));
        MOBS.add(golem);
        cat.m_6710_(golem);
        tick(5);
        var player = player();
        // The owner's interaction makes the loyal cat sit.
        player.m_36157_(cat, InteractionHand.MAIN_HAND);
        tick(1);
        assertTrue(LoyalCreatureGoals.sitting(cat));
        golem.m_6021_(golem.m_20185_() + 40, golem.m_20186_(), golem.m_20189_());
        player.m_6469_(new DamageSource(DamageTypes.MOB_ATTACK, golem, golem), 0); // forgotten 100 ticks on
        tick(101);
        // Once the golem's attack has been forgotten, the owner's next interaction makes the cat
        // stand.
        player.m_36157_(cat, InteractionHand.MAIN_HAND);
        assertFalse(LoyalCreatureGoals.sitting(cat));
        player.m_6021_(cat.m_20185_() + 12, cat.m_20186_(), cat.m_20189_());
        tick(60);
        assertTrue(cat.m_20280_(player) < 100, "a loyal creature follows its owner once it stops sitting");
        // With a different owner stored, the player's interaction no longer makes the cat sit.
        cat.getPersistentData().m_128469_(CreatureInfusions.DATA).m_128362_("Owner", UUID.randomUUID());
        player.m_36157_(cat, InteractionHand.MAIN_HAND);
        assertFalse(LoyalCreatureGoals.sitting(cat));
        Mob bottled = mob("portability");
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Horizons.DISPOSABLE_WAND.get()));
        // Using a disposable wand on a mob with portability removes it and drops a creature jar
        // item near where it stood.
        player.m_36157_(bottled, InteractionHand.MAIN_HAND);
        player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        assertTrue(bottled.m_213877_());
        assertTrue(level().m_45976_(ItemEntity.class, bottled.m_20191_().m_82400_(2)).stream()
                .anyMatch(e -> e.m_32055_().m_150930_(Horizons.CREATURE_JAR_ITEM.get())));
    }
}
