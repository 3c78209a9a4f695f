/*
 * Tests the data-driven parts of vat and body infusions. It loads a test data pack and reads its
 * problem reports through PackDataProblems. It toggles infusions by command and adds them from a
 * creative icon. It checks the conflict rules and the dropping of bad or disabled types in
 * BodyInfusionTypes.SELF, and the order of hook calls when reconcile runs. It also checks each
 * field VatInfusionRecipe validates. Tests that change the shared player's infusions, game mode or
 * hand reset them in finally blocks.
 */
package zenvenia.vat;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.*;
import org.junit.jupiter.api.Test;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import thaumcraft.api.data.PackDataProblems;
import zenvenia.HostTest;

class DataTest extends HostTest {
    static final BodyInfusionTypes SELF = BodyInfusionTypes.SELF;

    /**
     * Returns the problems for one table that contain part, or an empty list when the table
     * reported none.
     */
    static List<String> problems(String table, String part) {
        return PackDataProblems.PROBLEMS.getOrDefault(table, List.of()).stream().filter(p -> p.contains(part)).toList();
    }

    @Test
    void vatRecipesLoadFromDataPacks() {
        // After reload, only test:data_a and test:data_b load, in that order, and test:data_d is
        // reported once for its unknown target.
        host().reloadData();
        assertEquals(List.of("test:data_a", "test:data_b"), VatInfusionRecipes.all().stream()
                .map(r -> r.id.toString()).filter(i -> i.startsWith("test:data_")).toList());
        var bad = problems("vat_infusions", "test:data_");
        assertEquals(1, bad.size());
        assertTrue(bad.get(0).contains("[test:data_d]: Unknown vat target: nope"), bad.get(0));
    }

    @Test
    void commandTogglesAnInfusion() {
        var p = player();
        SelfInfusions.replace(p, Set.of("test:data_t", "spider_climb", "diamond_skin"));
        try {
            // Each toggle of a known infusion returns 1: test:data_t first removes the effect it
            // grants, then restores it.
            assertEquals(1, host().runCommand(p, "/thaumichorizons infusion toggle test:data_t"));
            assertNull(p.m_21124_(MobEffects.f_19605_));
            assertEquals(1, host().runCommand(p, "/thaumichorizons infusion toggle test:data_t"));
            assertNotNull(p.m_21124_(MobEffects.f_19605_));
            assertEquals(1, host().runCommand(p, "/thaumichorizons infusion toggle spider_climb"));
            // Toggling spider_climb records the ClimbDisabled flag instead of removing the
            // infusion.
            assertTrue(p.getPersistentData().m_128469_(SelfInfusions.DATA).m_128471_("ClimbDisabled"));
            // diamond_skin cannot be toggled, so the command returns 0.
            assertEquals(0, host().runCommand(p, "/thaumichorizons infusion toggle diamond_skin"));
        } finally { SelfInfusions.replace(p, Set.of()); }
    }

    @Test
    void creativeIconAddsItsInfusionWhenAllowed() {
        var p = player();
        var icon = new ItemStack(BuiltInRegistries.f_257033_.m_7745_(ResourceLocation.parse("thaumichorizons:self_infusion_diamond_skin")));
        SelfInfusions.replace(p, Set.of());
        try {
            p.f_8941_.m_143473_(GameType.SPECTATOR);
            // Spectator and survival get PASS. Creative adds the infusion and its effect, and a
            // second use fails because it is already present.
            assertEquals(InteractionResult.PASS, useItem(icon));
            p.f_8941_.m_143473_(GameType.SURVIVAL);
            assertEquals(InteractionResult.PASS, useItem(icon));
            p.f_8941_.m_143473_(GameType.CREATIVE);
            assertTrue(useItem(icon).m_19077_());
            assertTrue(SelfInfusions.has(p, "diamond_skin"));
            assertNotNull(p.m_21124_(MobEffects.f_19606_));
            assertEquals(InteractionResult.FAIL, useItem(icon));
        } finally {
            p.f_8941_.m_143473_(GameType.SURVIVAL);
            p.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
            SelfInfusions.replace(p, Set.of());
        }
    }

    @Test
    void typeConflictsBothWaysAndDisabledOrBadTypesReadAsAbsent() {
        host();
        // Conflicts hold both ways, and a type also conflicts with itself. A disabled type blocks
        // nothing and is never allowed, and types rejected at load read as null.
        assertFalse(SELF.allows("test:data_b", Set.of("test:data_t")));
        assertFalse(SELF.allows("test:data_t", Set.of("test:data_b")));
        assertFalse(SELF.allows("test:data_t", Set.of("test:data_t")));
        assertTrue(SELF.allows("test:data_b", Set.of("test:data_off")));
        assertFalse(SELF.allows("test:data_off", Set.of()));
        assertNull(SELF.get("test:data_self"));
        assertNull(SELF.get("test:data_bad"));
        // only the self conflict and the enabled unknown behaviour are rejected
        assertEquals(2, problems("thaumichorizons/self_infusion_types", "data_types.json").size());
    }

    /**
     * Logs "+name" on apply and "-name" on remove, so a test can assert the exact order of hook
     * calls.
     */
    static BodyInfusionTypes.Hooks log(List<String> log, String name) {
        return new BodyInfusionTypes.Hooks() {
            public void onApply(LivingEntity e) { log.add("+" + name); }
            public void onRemove(LivingEntity e) { log.add("-" + name); }
        };
    }

    @Test
    void reconcileRemovesBeforeApplyingAndComparesBehaviourNames() {
        var log = new ArrayList<String>();
        var golem = EntityType.f_20460_.m_20615_(level());
        var b = log(log, "b");
        try {
            SELF.replaceScripts(Map.of("awake_blood", log(log, "a"), "amphibious", b));
            // The log shows that the second reconcile with the same behaviour name calls no hooks,
            // even after the scripts are replaced. Switching to amphibious removes through the
            // current awake_blood hooks before applying b.
            SELF.reconcile(golem, List.of("awake_blood"));
            SELF.replaceScripts(Map.of("awake_blood", log(log, "a2"), "amphibious", b));
            SELF.reconcile(golem, List.of("awake_blood"));
            SELF.reconcile(golem, List.of("amphibious"));
            SELF.reconcile(golem, List.of());
            assertEquals(List.of("+a", "-a2", "+b", "-b"), log);
            // After reconciling to an empty list, the entity has no active types left.
            assertFalse(SELF.hasActive(golem));
        } finally { SELF.replaceScripts(Map.of()); }
    }

    /**
     * Starts from a valid recipe and overwrites each top-level key in change, so one field at a
     * time can be made bad.
     */
    static VatInfusionRecipe recipe(String change) {
        JsonObject json = JsonParser.parseString("{research:'',instability:0,target:{kind:'living'},ingredients:"
                + items(1) + ",aspects:{aer:1},output:{kind:'augmentation',id:'a:b'}}").getAsJsonObject();
        JsonParser.parseString("{" + change + "}").getAsJsonObject().entrySet().forEach(e -> json.add(e.getKey(), e.getValue()));
        return new VatInfusionRecipe(ResourceLocation.parse("test:data_x"), json);
    }

    static String items(int n) { return "[" + String.join(",", Collections.nCopies(n, "{item:'minecraft:paper'}")) + "]"; }

    @Test
    void recipeRejectsEachBadField() {
        // Each listed field makes construction throw, and the bad string is the assert message.
        // Instability 25 and 64 ingredients are accepted, while 26, -1 and 65 are refused.
        for (String bad : List.of("target:{kind:'x'}", "target:{kind:'tag',id:'A B'}", "instability:-1", "instability:26",
                "ingredients:[]", "ingredients:[[]]", "ingredients:" + items(65), "aspects:{}", "aspects:{aer:0}",
                "aspects:{nope:1}", "output:1", "output:{kind:'x',id:'a:b'}", "output:{kind:'self',id:'a:b'}",
                "output:{kind:'entity',id:'A B'}"))
            assertThrows(RuntimeException.class, () -> recipe(bad), bad);
        assertEquals(25, recipe("instability:25,ingredients:" + items(64)).instability);
    }
}
