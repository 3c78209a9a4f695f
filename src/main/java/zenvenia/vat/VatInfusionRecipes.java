/*
 * Loads vat infusion recipes from the JSON resources under "vat_infusions" on each data reload;
 * the class registers a fresh instance of itself through AddReloadListenerEvent. Entries are
 * handled in key order and parsed into VatInfusionRecipe objects. A bad entry is recorded as a
 * problem and skipped, so the others still load. At the end the shared list read by all() is
 * swapped in one step, and the problem list is handed to PackDataProblems under the same
 * "vat_infusions" key.
 */
package zenvenia.vat;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.GsonHelper;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import thaumcraft.api.data.PackDataProblems;

@Mod.EventBusSubscriber(modid = "thaumichorizons")
public final class VatInfusionRecipes extends SimpleJsonResourceReloadListener {

    /**
     * Volatile, and replaced only by whole immutable lists, so readers see either the old set or
     * the new one; it starts empty, so all() returns an empty list before the first reload.
     */
    private static volatile List<VatInfusionRecipe> recipes = List.of();

    private VatInfusionRecipes() {
        super(new Gson(), "vat_infusions");
    }

    public static List<VatInfusionRecipe> all() {
        return recipes;
    }

    @SubscribeEvent
    public static void reload(AddReloadListenerEvent event) {
        event.addListener(new VatInfusionRecipes());
    }

    protected void apply(Map<ResourceLocation, JsonElement> values, ResourceManager manager, ProfilerFiller filler) {
        var problems = new ArrayList<String>();
        var loaded = new ArrayList<VatInfusionRecipe>();
        // Sorting by key makes the recipe order and the problem order the same on every reload,
        // whatever order the map iterates in.
        values.entrySet().stream().sorted(Map.Entry.comparingByKey())
                .forEach(entry -> {
                    try {
                        JsonObject json = entry.getValue().getAsJsonObject();
                                // An entry whose "remove" flag is true (read with default false)
                                // is parsed no further and simply left out.
                                if (!GsonHelper.m_13855_(json, "remove", false)) loaded.add(new VatInfusionRecipe(entry.getKey(), json));
                            } catch (RuntimeException e) {
                                var key = entry.getKey();
                                // Rebuilds the file path from the key, e.g. key mymod:clone
                                // becomes mymod:vat_infusions/clone.json.
                                var file = new ResourceLocation(key.m_135827_(), "vat_infusions/" + key.m_135815_() + ".json");
                                // The label comes from the resource found for that path, or
                                // "unknown" if none is found, followed by the path.
                                var source = manager.m_213713_(file).map(Resource::m_215506_).orElse("unknown") + " " + file;
                                if (entry.getValue().isJsonObject()) source = PackDataProblems.source(source, entry.getValue().getAsJsonObject(), 0);
                                problems.add(source + " [" + key + "]: " + e.getMessage());
                            }
                        });
        // Assigned only after every entry has been processed, so a partial list is never visible.
        recipes = List.copyOf(loaded);
        PackDataProblems.replace("vat_infusions", problems);
    }

    @Override
    protected void m_5787_(Map<ResourceLocation, JsonElement> values, ResourceManager manager, ProfilerFiller filler) {
        apply(values, manager, filler);
    }
}
