// Stand-in for Minecraft's ResourceManager, written from this project's callers.
package net.minecraft.server.packs.resources;

import java.util.*;
import java.util.function.*;
import net.minecraft.resources.*;

public interface ResourceManager {
	Optional<Resource> m_213713_(ResourceLocation id); // getResource: the top pack's copy
	Map<ResourceLocation, Resource> m_214159_(String folder, Predicate<ResourceLocation> filter);
	Map<ResourceLocation, List<Resource>> m_214160_(String folder, Predicate<ResourceLocation> filter); // listResourceStacks, bottom first
}
