/*
 * Parses one vat infusion recipe from JSON and throws JsonParseException as soon as a field fails
 * validation. It keeps a copy of the definition without script_lines, and json and output hand out
 * further copies. match checks the target entity against the target kind, then the research, and
 * then delegates the stack assignment to IngredientAssignment.match.
 */
package zenvenia.vat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.animal.AbstractGolem;
import net.minecraft.world.entity.npc.Npc;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.trading.Merchant;
import net.minecraftforge.registries.ForgeRegistries;

import tc4revival.content.TaintedMob;

import thaumcraft.api.ThaumcraftApiHelper;
import thaumcraft.api.data.PackFields;

public final class VatInfusionRecipe {
  public final ResourceLocation id;
  public final String research, targetKind;
  public final int instability;
  public final List<Ingredient> ingredients;
  public final Map<String, Integer> aspects;
  private final JsonObject definition;
  public VatInfusionRecipe(ResourceLocation id, JsonObject json) {
    this.id = id;
    // The deep copy lets script_lines be removed without changing the caller's JSON.
    definition = json.deepCopy();
    definition.remove("script_lines");
    research = json.get("research").getAsString();
    targetKind = json.get("target").getAsJsonObject().get("kind").getAsString();
    // Only living, entity, tag and self targets are accepted; anything else fails here.
    if (!Set.of("living", "entity", "tag", "self").contains(targetKind)) throw new JsonParseException("Unknown vat target: " + targetKind);
    instability = json.get("instability").getAsInt();
    if (instability < 0 || instability > 25) throw new JsonParseException("Instability must be 0..25");
    var components = new ArrayList<Ingredient>();
    // Each ingredient is rejected on its own if it is empty, before the count check.
    for (var value : json.getAsJsonArray("ingredients")) { var ingredient = Ingredient.m_43917_(value); if (ingredient.m_43947_()) throw new JsonParseException("Empty vat ingredient"); components.add(ingredient); }
    // Zero ingredients or more than 64 fail.
    if (components.isEmpty() || components.size() > 64) throw new JsonParseException("Vat recipes require 1..64 ingredients");
    ingredients = List.copyOf(components);
    var costs = new LinkedHashMap<String, Integer>();
    for (var entry : json.getAsJsonObject("aspects").entrySet()) costs.put(entry.getKey(), entry.getValue().getAsInt());
    new VatEssentia().demand(costs);
    // A recipe needs at least one aspect cost.
    if (costs.isEmpty()) throw new JsonParseException("Missing infusion essentia");
    aspects = Collections.unmodifiableMap(costs);
    // Only entity, augmentation and self outputs are accepted.
    if (!json.has("output") || !json.get("output").isJsonObject()) throw new JsonParseException("Missing infusion output");
    var output = json.getAsJsonObject("output");
    var kind = GsonHelper.m_13906_(output, "kind");
    if (!Set.of("entity", "augmentation", "self").contains(kind)) throw new JsonParseException("output.kind: " + kind);
    // self targets require self outputs and the reverse, so a living target with a self output is
    // rejected.
    if (targetKind.equals("self") != kind.equals("self")) throw new JsonParseException("target.kind and output.kind must agree for self infusions");
    PackFields.id(output, "id");
    if (targetKind.equals("entity") || targetKind.equals("tag")) PackFields.id(json.getAsJsonObject("target"), "id");
  }
  public JsonObject json() { return definition.deepCopy(); }
  public JsonObject output() { return definition.getAsJsonObject("output").deepCopy(); }
  public boolean target(LivingEntity entity, boolean effigy) {
    // Self recipes match only effigies; all other kinds reject effigies, null entities, players
    // and types in the infusion_blacklist tag.
    if (targetKind.equals("self")) return effigy;
    if (effigy || entity == null || entity instanceof Player || entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, ResourceLocation.parse("thaumichorizons:infusion_blacklist")))) return false;
    // Living targets also exclude golems, merchants, Npc, TaintedMob and one m_6336_ category.
    if (targetKind.equals("living") && (entity instanceof AbstractGolem || entity instanceof Merchant
        || entity instanceof Npc || entity instanceof TaintedMob || entity.m_6336_() == MobType.f_21641_)) return false;
    var target = definition.getAsJsonObject("target");
    return switch (targetKind) {
      case "living" -> true;
      // Entity targets match one registry id; tag targets match an entity type tag.
      case "entity" -> entity.m_6095_() == ForgeRegistries.ENTITY_TYPES.getValue(ResourceLocation.parse(target.get("id").getAsString()));
      case "tag" -> entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, ResourceLocation.parse(target.get("id").getAsString())));
      // The constructor admits only four kinds and self returned earlier, so the default is not
      // reached.
      default -> false;
    };
  }
  public Optional<int[]> match(ServerPlayer player, LivingEntity entity, boolean effigy, List<ItemStack> stacks) {
    // An empty research string skips the research check; a failed target or research check gives
    // an empty Optional.
    if (!target(entity, effigy) || !research.isEmpty() && !ThaumcraftApiHelper.isResearchComplete(player, research)) return Optional.empty();
    return IngredientAssignment.match(ingredients, stacks);
  }
}
