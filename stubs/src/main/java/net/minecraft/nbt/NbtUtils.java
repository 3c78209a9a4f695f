// Stand-in for Minecraft's NbtUtils, written from this project's callers.
package net.minecraft.nbt;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public final class NbtUtils {
	public static BlockState m_247651_(HolderGetter<Block> blocks, CompoundTag tag) { // readBlockState: the named block's default state, air if unknown (no caller writes Properties)
		// A malformed name gives air here; the real method throws on it.
		ResourceLocation id = ResourceLocation.m_135820_(tag.m_128461_("Name"));
		return (id == null ? Blocks.f_50016_ : blocks.m_254902_(ResourceKey.m_135785_(Registries.f_256747_, id)).map(Holder.Reference::value).orElse(Blocks.f_50016_)).m_49966_();
	}
}
