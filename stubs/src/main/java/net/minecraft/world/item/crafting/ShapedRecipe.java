// Stand-in for Minecraft 1.20.1 ShapedRecipe, written from this project's callers.
package net.minecraft.world.item.crafting;

import com.google.gson.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public record ShapedRecipe(ResourceLocation id, int w, int h, List<Ingredient> cells, ItemStack result) implements CraftingRecipe {
	// The pattern fits at some offset; every other cell must be empty.
	public boolean m_5818_(CraftingContainer c, Level level) {
		// Only the pattern as written is tried, never its mirror image; Minecraft also accepts the
		// horizontally flipped pattern.
		int cw = c.m_39347_();
		for (int ox = 0; ox <= cw - w; ox++) for (int oy = 0; oy <= c.m_39346_() - h; oy++) {
			boolean ok = true;
			for (int i = 0; i < c.m_6643_() && ok; i++) { int u = i % cw - ox, v = i / cw - oy; ok = (u >= 0 && v >= 0 && u < w && v < h ? cells.get(u + v * w) : Ingredient.f_43901_).test(c.m_8020_(i)); }
			if (ok) return true;
		}
		return false;
	}
	public ItemStack m_5874_(CraftingContainer c, RegistryAccess a) { return result.m_41777_(); }
	public boolean m_8004_(int width, int height) { return width >= w && height >= h; }
	public ItemStack m_8043_(RegistryAccess a) { return result; }
	public ResourceLocation m_6423_() { return id; }
	public RecipeSerializer<?> m_7707_() { return RecipeSerializer.f_44076_; }
	static ShapedRecipe fromJson(ResourceLocation id, JsonObject json) {
		JsonArray rows = json.getAsJsonArray("pattern");
		List<Ingredient> cells = new ArrayList<>();
		for (JsonElement r : rows) for (char c : r.getAsString().toCharArray()) cells.add(c == ' ' ? Ingredient.f_43901_ : Ingredient.m_43917_(json.getAsJsonObject("key").get(String.valueOf(c))));
		// Rows of unequal width and unused keys are not rejected here, as they are in Minecraft.
		return new ShapedRecipe(id, rows.get(0).getAsString().length(), rows.size(), cells, result(json.getAsJsonObject("result")));
	}
	static ItemStack result(JsonObject o) { return new ItemStack(Ingredient.item(o), o.has("count") ? o.get("count").getAsInt() : 1); }
}
