/*
 * KubeJS listeners on the HorizonsEvents group add, remove and configure vat infusion recipes and
 * create self and creature infusion types with apply and remove hooks. Listeners are registered
 * under the script name data.js and act only while on is true. That way the data reload inside the
 * try sees them, and the reload in finally rebuilds the data without them. The second test checks
 * the bounds a Vat row enforces without any reload.
 */
package zenvenia.compat.kubejs;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import dev.latvian.mods.kubejs.event.EventGroup;
import dev.latvian.mods.kubejs.event.EventJS;
import java.util.*;
import java.util.function.Consumer;
import org.junit.jupiter.api.Test;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.crafting.Ingredient;
import thaumcraft.api.data.PackDataProblems;
import zenvenia.HostTest;
import zenvenia.vat.*;

class AddonEventsTest extends HostTest {
    /**
     * Gates every listener this class registers.
     */
    static boolean on;

    static Ingredient[] items(int n) {
        var all = new Ingredient[n];
        // Every slot holds the same paper ingredient; n of 0 gives an empty array.
        Arrays.fill(all, Ingredient.m_43917_(JsonParser.parseString("{item:'minecraft:paper'}")));
        return all;
    }

    /**
     * aer("aer") yields {aer:1}, and aer("nope") names an aspect the catalog is not expected to
     * hold.
     */
    static JsonObject aer(String tag) { return JsonParser.parseString("{" + tag + ":1}").getAsJsonObject(); }

    static void listen(String event, Consumer<EventJS> body) {
        EventGroup.GROUPS.get("HorizonsEvents").handlers.get(event).listen("data.js", e -> { if (on) body.accept(e); });
    }

    @Test
    void scriptRowsBecomeVatRecipesAndTypesWithHooks() {
        host();
        var log = new ArrayList<String>();
        // This row has no ingredients and so throws, as the second test shows; the recipe list
        // still holds the second listener's rows.
        listen("vatInfusions", e -> ((AddonEvents.Vat) e).self("x", items(0), aer("aer")));
        listen("vatInfusions", e -> {
            var v = (AddonEvents.Vat) e;
            v.transform("minecraft:iron_golem", "minecraft:iron_golem", items(1), aer("aer"));
            // Removes test:data_b so that of the data pack rows only test:data_a is left in the
            // list.
            v.remove(ResourceLocation.parse("test:data_b"));
            // The # prefix makes the target a tag, which is why recipes.get(1).targetKind is
            // "tag".
            v.augment("#minecraft:undead", "test:data_cr", items(1), aer("aer")).research("data_locked").instability(25);
            // A bare name gets the thaumichorizons namespace and one with a namespace keeps it, so
            // the two rows become thaumichorizons:self_data_s and test:self_data_s.
            v.self("data_s", items(1), aer("aer"));
            v.self("test:data_s", items(1), aer("aer"));
            // The unknown aspect makes this row fail; it is reported under vat_infusions with the
            // script name and its id and does not appear in the list.
            v.augment("living", "test:data_cr", items(1), aer("nope")).id(ResourceLocation.parse("test:data_js"));
        });
        listen("selfInfusionTypes", e -> ((AddonEvents.Types) e).create("test:data_js", "minecraft:paper", "n")
                .onApply(x -> log.add("apply")).onRemove(x -> log.add("remove")));
        listen("creatureAugmentTypes", e -> ((AddonEvents.Types) e).create("test:data_cr", "minecraft:paper", "n")
                .onApply(x -> log.add("creature")));
        on = true;
        try {
            host().reloadData();
            var recipes = VatInfusionRecipes.all().stream()
                    .filter(r -> r.id.toString().contains("data_") || r.id.m_135827_().equals("kubejs")).toList();
            // Rows built without an id receive kubejs:horizons/... ids.
            assertEquals(List.of("test:data_a", "kubejs:horizons/augmentation/2", "kubejs:horizons/entity/0",
                    "test:self_data_s", "thaumichorizons:self_data_s"), recipes.stream().map(r -> r.id.toString()).toList());
            assertEquals("tag", recipes.get(1).targetKind);
            assertTrue(PackDataProblems.PROBLEMS.get("vat_infusions").stream()
                    .anyMatch(p -> p.contains("(data.js)") && p.contains("[test:data_js]")));
            // Granting and then removing test:data_js fires its onApply and then its onRemove
            // hook.
            SelfInfusions.replace(player(), Set.of("test:data_js"));
            SelfInfusions.replace(player(), Set.of());
            // Applying the tag row runs the test:data_cr hook, so log ends with "creature".
            assertTrue(CreatureInfusions.apply(EntityType.f_20460_.m_20615_(level()), recipes.get(1), null));
            assertEquals(List.of("apply", "remove", "creature"), log);
        } finally {
            on = false;
            SelfInfusions.replace(player(), Set.of());
            host().reloadData();
        }
    }

    @Test
    void vatRowsKeepIngredientAndInstabilityBounds() {
        host();
        var v = new AddonEvents.Vat();
        // A row needs between 1 and 64 ingredients.
        assertThrows(IllegalArgumentException.class, () -> v.self("x", items(0), aer("aer")));
        assertThrows(IllegalArgumentException.class, () -> v.self("x", items(65), aer("aer")));
        // Instability accepts 0 through 25 and returns the row, so calls can be chained.
        var row = v.self("x", items(64), aer("aer")).instability(0).instability(25);
        assertThrows(IllegalArgumentException.class, () -> row.instability(-1));
        assertThrows(IllegalArgumentException.class, () -> row.instability(26));
    }
}
