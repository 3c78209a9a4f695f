// Stand-in for Minecraft's ResourceLocationArgument, written from this project's callers.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.arguments.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
import net.minecraft.commands.*;
import net.minecraft.resources.*;

public class ResourceLocationArgument implements ArgumentType<ResourceLocation> {
	public static ResourceLocationArgument m_106984_() { return new ResourceLocationArgument(); }
	public static ResourceLocation m_107011_(CommandContext<CommandSourceStack> context, String name) { return context.getArgument(name, ResourceLocation.class); }

	@Override public ResourceLocation parse(String word) throws CommandSyntaxException { // a bare path is minecraft's
		// Takes the whole word; Minecraft's reads ID characters from a StringReader.
		ResourceLocation id = ResourceLocation.m_135820_(word);
		if (id == null) throw new CommandSyntaxException("Invalid ID: " + word, -1);
		return id;
	}
}
