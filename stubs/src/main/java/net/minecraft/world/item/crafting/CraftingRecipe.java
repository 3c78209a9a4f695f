// Stand-in for Minecraft 1.20.1 CraftingRecipe, written from this project's callers.
package net.minecraft.world.item.crafting;

import net.minecraft.world.inventory.*;

public interface CraftingRecipe extends Recipe<CraftingContainer> {
	default RecipeType<?> m_6671_() { return RecipeType.f_44107_; }
}
