// Stand-in for Minecraft 1.20.1 RecipeType, written from this project's callers.
package net.minecraft.world.item.crafting;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public interface RecipeType<T extends Recipe<?>> {
	/**
	 * Crafting is the only recipe type.
	 */
	RecipeType<CraftingRecipe> f_44107_ = Registry.m_122961_(BuiltInRegistries.f_256990_, new ResourceLocation("crafting"), simple(new ResourceLocation("crafting")));
	static <T extends Recipe<?>> RecipeType<T> simple(ResourceLocation id) { return new RecipeType<T>() { public String toString() { return id.toString(); } }; }
}
