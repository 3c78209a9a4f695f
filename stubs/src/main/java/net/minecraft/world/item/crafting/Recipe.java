// Stand-in for Minecraft 1.20.1 Recipe, written from this project's callers.
package net.minecraft.world.item.crafting;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public interface Recipe<C extends Container> {
	boolean m_5818_(C container, Level level);
	ItemStack m_5874_(C container, RegistryAccess access);
	boolean m_8004_(int width, int height);
	ItemStack m_8043_(RegistryAccess access);
	ResourceLocation m_6423_();
	RecipeSerializer<?> m_7707_();
	RecipeType<?> m_6671_();
	default NonNullList<ItemStack> m_7457_(C c) {
		NonNullList<ItemStack> out = NonNullList.m_122780_(c.m_6643_(), ItemStack.f_41583_);
		for (int i = 0; i < out.size(); i++) { Item r = c.m_8020_(i).m_41720_().m_41469_(); if (r != null) out.set(i, new ItemStack(r)); }
		return out;
	}
}
