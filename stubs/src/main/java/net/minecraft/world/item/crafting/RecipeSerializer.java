// Stand-in for Minecraft 1.20.1 RecipeSerializer, written from this project's callers.
package net.minecraft.world.item.crafting;

import com.google.gson.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public interface RecipeSerializer<T extends Recipe<?>> {
	/**
	 * Only these two serializers exist, so other recipe types fail to load.
	 */
	RecipeSerializer<ShapedRecipe> f_44076_ = reg("crafting_shaped", ShapedRecipe::fromJson);
	RecipeSerializer<ShapelessRecipe> f_44077_ = reg("crafting_shapeless", ShapelessRecipe::fromJson);
	T m_6729_(ResourceLocation id, JsonObject json);
	private static <S extends RecipeSerializer<?>> S reg(String id, S s) { return Registry.m_122961_(BuiltInRegistries.f_256769_, new ResourceLocation(id), s); }
}
