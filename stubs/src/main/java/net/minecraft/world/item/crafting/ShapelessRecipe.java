// Stand-in for Minecraft 1.20.1 ShapelessRecipe, written from this project's callers.
package net.minecraft.world.item.crafting;

import com.google.gson.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public record ShapelessRecipe(ResourceLocation id, ItemStack result, List<Ingredient> parts) implements CraftingRecipe {
	public boolean m_5818_(CraftingContainer c, Level level) {
		List<ItemStack> stacks = new ArrayList<>();
		for (int i = 0; i < c.m_6643_(); i++) if (!c.m_8020_(i).m_41619_()) stacks.add(c.m_8020_(i));
		return stacks.size() == parts.size() && fit(stacks, 0);
	}
	// Backtracking: each stack serves exactly one ingredient.
	private boolean fit(List<ItemStack> left, int n) {
		if (n == parts.size()) return true;
		for (ItemStack s : left) if (parts.get(n).test(s)) { List<ItemStack> rest = new ArrayList<>(left); rest.remove(s); if (fit(rest, n + 1)) return true; }
		return false;
	}
	public ItemStack m_5874_(CraftingContainer c, RegistryAccess a) { return result.m_41777_(); }
	public boolean m_8004_(int w, int h) { return w * h >= parts.size(); }
	public ItemStack m_8043_(RegistryAccess a) { return result; }
	public ResourceLocation m_6423_() { return id; }
	public RecipeSerializer<?> m_7707_() { return RecipeSerializer.f_44077_; }
	static ShapelessRecipe fromJson(ResourceLocation id, JsonObject json) {
		// Empty lists, too many entries and empty entries are all kept; Minecraft rejects the
		// first two and drops empty entries.
		List<Ingredient> list = new ArrayList<>();
		for (JsonElement e : json.getAsJsonArray("ingredients")) list.add(Ingredient.m_43917_(e));
		return new ShapelessRecipe(id, ShapedRecipe.result(json.getAsJsonObject("result")), list);
	}
}
