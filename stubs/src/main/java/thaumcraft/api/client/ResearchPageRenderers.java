// Stand-in for the parent mod's research page renderer registry, written from this project's callers.
package thaumcraft.api.client;

import com.google.gson.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.resources.*;

public class ResearchPageRenderers {
	public static Map<ResourceLocation, Function<JsonObject, ?>> FACTORIES = new HashMap<>();
	public static void register(ResourceLocation id, Function<JsonObject, ?> factory) { FACTORIES.put(id, factory); }
}
