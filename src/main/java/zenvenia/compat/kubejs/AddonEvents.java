/*
 * Turns KubeJS server script calls into data pack JSON for vat infusions and for two kinds of body
 * infusion types. Scripts add rows through the Vat and Types events. generate posts those events,
 * writes each vat row under vat_infusions/ in the row's own namespace, and has Types publish its
 * rows under a thaumichorizons/ directory. Callbacks attached to type rows become hooks that
 * replace BodyInfusionTypes' earlier set.
 */
package zenvenia.compat.kubejs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import dev.latvian.mods.kubejs.event.EventGroup;
import dev.latvian.mods.kubejs.event.EventHandler;
import dev.latvian.mods.kubejs.event.EventJS;
import dev.latvian.mods.kubejs.script.ScriptType;
import dev.latvian.mods.kubejs.script.data.DataPackEventJS;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

import tc4revival.compat.kubejs.PackRowsEvent;

import zenvenia.vat.BodyInfusionTypes;

public final class AddonEvents {
    /**
     * SELF and CREATURE use the same Types event class but are separate handlers, so a listener on
     * one never receives rows added through the other.
     */
    private static final EventGroup GROUP = EventGroup.of("HorizonsEvents");
    private static final EventHandler VAT = GROUP.server("vatInfusions", () -> Vat.class);
    private static final EventHandler SELF = GROUP.server("selfInfusionTypes", () -> Types.class);
    private static final EventHandler CREATURE = GROUP.server("creatureAugmentTypes", () -> Types.class);

    public static void register() {
        GROUP.register();
    }

    public static void generate(DataPackEventJS pack) {
        // The vat event is only built and posted when a script listens. Each row's id maps to a
        // file path: kubejs:horizons/entity/0 becomes kubejs:vat_infusions/horizons/entity/0.json.
        // Removal rows are written the same way and carry their remove flag.
        if (VAT.hasListeners()) {
            Vat vat = new Vat();
            VAT.post(ScriptType.SERVER, vat);
            for (VatRow recipe : vat.recipes) {
                ResourceLocation id = recipe.id;
                pack.addJson(new ResourceLocation(id.m_135827_(), "vat_infusions/" + id.m_135815_() + ".json"), recipe.data);
            }
        }
        // Both type events run whether or not vat listeners exist.
        types(SELF, zenvenia.vat.BodyInfusionTypes.SELF, "self_infusion_types", pack);
        types(CREATURE, zenvenia.vat.BodyInfusionTypes.CREATURE, "creature_augment_types", pack);
    }

    // Publishes the scripted rows under the given directory and replaces the type's script hooks.
    private static void types(EventHandler handler, zenvenia.vat.BodyInfusionTypes types, String directory, DataPackEventJS pack) {
        Types event = new Types();
        event.publish(handler, pack, "thaumichorizons/" + directory);
        // This call is unconditional, so an empty hooks map is still handed over when no script
        // created a type.
        types.replaceScripts(event.hooks);
    }

    public static class Vat extends EventJS {
        private final List<VatRow> recipes = new ArrayList<>();

        /**
         * Shared builder for the three recipe kinds. It writes research as an empty string and
         * instability as 0, and the VatRow setters overwrite both. The id number is the list size
         * before appending, and removal rows count too: a transform followed by an augment gets
         * kubejs:horizons/entity/0 and then kubejs:horizons/augmentation/1.
         */
        private VatRow add(String target, String outputKind, String result, Ingredient[] inputs, JsonObject costs) {
            if (inputs.length < 1 || inputs.length > 64) {
                throw new IllegalArgumentException("ingredients must have 1..64 entries");
            }
            JsonObject definition = new JsonObject();
            JsonObject subject = new JsonObject();
            // self and living stay bare kinds with no id. Any other target is a tag when it starts
            // with #, so #minecraft:animals gives kind tag with id minecraft:animals, and an
            // entity id otherwise.
            if (target.equals("self") || target.equals("living")) {
                subject.addProperty("kind", target);
            } else {
                subject.addProperty("kind", target.startsWith("#") ? "tag" : "entity");
                subject.addProperty("id",
                        ResourceLocation.parse(target.startsWith("#") ? target.substring(1) : target).toString());
            }
            JsonObject out = new JsonObject();
            out.addProperty("kind", outputKind);
            out.addProperty("id", result);
            JsonArray ingredients = new JsonArray();
            for (Ingredient input : inputs) {
                ingredients.add(input.m_43942_());
            }
            definition.add("target", subject);
            definition.add("output", out);
            definition.add("ingredients", ingredients);
            definition.add("aspects", costs);
            definition.addProperty("research", "");
            definition.addProperty("instability", 0);
            VatRow row = new VatRow(new ResourceLocation("kubejs", "horizons/" + outputKind + "/" + recipes.size()), definition);
            recipes.add(row);
            return row;
        }

        public VatRow transform(String target, String entity, Ingredient[] ingredients, JsonObject costs) {
            return add(target, "entity", entity, ingredients, costs);
        }

        public VatRow augment(String target, String type, Ingredient[] ingredients, JsonObject costs) {
            return add(target, "augmentation", type, ingredients, costs);
        }

        public VatRow self(String type, Ingredient[] ingredients, JsonObject costs) {
            // The numbered id from add is replaced with one derived from the type: mymod:foo gives
            // mymod:self_foo, and a type with no colon, such as foo, gives
            // thaumichorizons:self_foo.
            VatRow recipe = add("self", "self", type, ingredients, costs);
            ResourceLocation key = ResourceLocation.parse(type);
            String namespace = type.contains(":") ? key.m_135827_() : "thaumichorizons";
            return recipe.id(new ResourceLocation(namespace, "self_" + key.m_135815_()));
        }

        /**
         * The row's data holds only remove true, plus script_lines when a script location is
         * known. generate then writes a file at this id carrying that flag instead of a
         * definition.
         */
        public void remove(ResourceLocation id) {
            JsonObject data = new JsonObject();
            data.addProperty("remove", true);
            recipes.add(new VatRow(id, data));
        }
    }

    // One vat infusion definition, adjusted through chained setters.
    public static class VatRow {
        private ResourceLocation id;
        private final JsonObject data;

        /**
         * The row keeps the data object itself, so setters called after the row is listed still
         * change what generate later writes. A script location reported by PackRowsEvent is stored
         * as the only entry of script_lines.
         */
        VatRow(ResourceLocation id, JsonObject data) {
            this.id = id;
            this.data = data;
            String source = PackRowsEvent.scriptLocation();
            if (source != null) {
                JsonArray lines = new JsonArray();
                lines.add(source);
                data.add("script_lines", lines);
            }
        }

        public VatRow id(ResourceLocation id) {
            this.id = id;
            return this;
        }

        public VatRow research(String key) {
            data.addProperty("research", key);
            return this;
        }

        public VatRow instability(int value) {
            // Values outside 0..25 throw rather than being clamped.
            if (value < 0 || value > 25) {
                throw new IllegalArgumentException("instability must be 0..25");
            }
            data.addProperty("instability", value);
            return this;
        }
    }

    public static class Types extends PackRowsEvent {
        private final Map<String, BodyInfusionTypes.Hooks> hooks = new LinkedHashMap<>();

        /**
         * Starts the row from PackRowsEvent.row and stores id again as behavior. The hooks map
         * keeps insertion order; creating the same id twice replaces its hooks but keeps the first
         * position.
         */
        public BodyRow create(String id, String icon, String name) {
            JsonObject data = row(id);
            data.addProperty("behavior", id);
            data.addProperty("icon", icon);
            data.addProperty("name", name);
            BodyRow type = new BodyRow(id, data);
            hooks.put(id, type.hooks());
            return type;
        }
    }

    // An infusion type; set callbacks run through PackRowsEvent.invoke.
    public static class BodyRow extends PackRowsEvent.Row {
        private final String id;
        private Consumer<LivingEntity> apply;
        private Consumer<LivingEntity> remove;
        private Consumer<LivingEntity> interval;
        private Consumer<LivingHurtEvent> hurt;

        BodyRow(String id, JsonObject row) {
            super(row);
            this.id = id;
        }

        public BodyRow onApply(Consumer<LivingEntity> callback) {
            apply = callback;
            return this;
        }

        public BodyRow onRemove(Consumer<LivingEntity> callback) {
            remove = callback;
            return this;
        }

        public BodyRow onInterval(Consumer<LivingEntity> callback) {
            interval = callback;
            return this;
        }

        public BodyRow onHurt(Consumer<LivingHurtEvent> callback) {
            hurt = callback;
            return this;
        }

        /**
         * The returned hooks read the callback fields at call time rather than at build time, so
         * setters called after create still take effect. An unset callback makes its hook do
         * nothing.
         */
        private BodyInfusionTypes.Hooks hooks() {
            return new BodyInfusionTypes.Hooks() {
                @Override
                public void onApply(LivingEntity e) { if (BodyRow.this.apply != null) PackRowsEvent.invoke(BodyRow.this.id, () -> BodyRow.this.apply.accept(e)); }

                @Override
                public void onRemove(LivingEntity e) { if (BodyRow.this.remove != null) PackRowsEvent.invoke(BodyRow.this.id, () -> BodyRow.this.remove.accept(e)); }

                @Override
                public void onInterval(LivingEntity e) { if (BodyRow.this.interval != null) PackRowsEvent.invoke(BodyRow.this.id, () -> BodyRow.this.interval.accept(e)); }

                @Override
                public void onHurt(LivingHurtEvent e) { if (BodyRow.this.hurt != null) PackRowsEvent.invoke(BodyRow.this.id, () -> BodyRow.this.hurt.accept(e)); }
            };
        }
    }
}
