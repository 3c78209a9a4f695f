// Stand-in for the parent mod's arcane crafting recipe, written from this project's callers.
package tc4revival.content;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.*;
import tc4revival.aspect.*;

public record ArcaneRecipe(ResourceLocation m_6423_, CraftingRecipe grid, String research, Map<Aspect, Integer> aspects) implements Recipe<CraftingContainer> {
	public static RecipeSerializer<ArcaneRecipe> SERIALIZER = (id, j) -> {
		Map<Aspect, Integer> a = new LinkedHashMap<>();
		if (j.has("aspects")) j.getAsJsonObject("aspects").entrySet().forEach(e -> a.put(TCAspects.catalog().require(e.getKey()), e.getValue().getAsInt()));
		return new ArcaneRecipe(id, (j.has("pattern") ? RecipeSerializer.f_44076_ : RecipeSerializer.f_44077_).m_6729_(id, j), j.has("research") ? j.get("research").getAsString() : "", a);
	};
	public boolean matches(CraftingContainer c, Level l) { return grid.m_5818_(c, l); }
	public ItemStack assemble(CraftingContainer c, RegistryAccess r) { return grid.m_5874_(c, r); }
	public boolean unlocked(CraftingContainer c, Predicate<String> known) { return research.isEmpty() || known.test(research); }
	public Map<Aspect, Integer> visCost(CraftingContainer c) { return Collections.unmodifiableMap(aspects); }
	public boolean m_5818_(CraftingContainer c, Level l) { return matches(c, l); }
	public ItemStack m_5874_(CraftingContainer c, RegistryAccess r) { return assemble(c, r); }
	public boolean m_8004_(int w, int h) { return grid.m_8004_(w, h); }
	public ItemStack m_8043_(RegistryAccess r) { return grid.m_8043_(r); }
	public RecipeSerializer<?> m_7707_() { return SERIALIZER; }
	public RecipeType<?> m_6671_() { return TCArcane.RECIPE_TYPE.get(); }
}
