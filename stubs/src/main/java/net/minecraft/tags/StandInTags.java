// Stand-in for the game's tag loading (host-only), written from this project's callers.
package net.minecraft.tags;

import com.google.gson.*;
import java.io.*;
import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.server.packs.resources.*;

public final class StandInTags {
	private static final Map<TagKey<?>, Set<ResourceLocation>> TAGS = new HashMap<>();
	static { load(null); }

	public static boolean contains(TagKey<?> tag, ResourceLocation id) { return TAGS.getOrDefault(tag, Set.of()).contains(id); }
	private static void add(TagKey<?> tag, String... ids) { for (String id : ids) TAGS.computeIfAbsent(tag, t -> new HashSet<>()).add(new ResourceLocation(id)); }

	// The vanilla members callers rely on, then every pack's data/<ns>/tags/<dir>/<name>.json "values" (ids; tag references are not followed).
	public static void load(ResourceManager manager) {
		TAGS.clear();
		add(FluidTags.f_13131_, "water", "flowing_water");
		add(FluidTags.f_13132_, "lava", "flowing_lava");
		// Fewer members than vanilla's is_fire, which also has hot_floor and the fireballs.
		add(DamageTypeTags.f_268415_, "in_fire", "on_fire", "lava");
		add(DamageTypeTags.f_268524_, "arrow", "thrown", "mob_projectile");
		if (manager != null) manager.m_214160_("tags", id -> id.m_135815_().endsWith(".json")).forEach((file, stack) -> {
			String path = file.m_135815_();
			int slash = path.indexOf('/', 5);
			if (slash < 0) return;
			String dir = path.substring(5, slash); // blocks, items, entity_types, fluids are plural
			TagKey<?> key = TagKey.m_203882_(ResourceKey.m_135788_(new ResourceLocation(dir.matches("blocks|items|entity_types|fluids") ? dir.substring(0, dir.length() - 1) : dir)),
				new ResourceLocation(file.m_135827_(), path.substring(slash + 1, path.length() - 5)));
			// Each pack's values are appended; the real loader lets "replace" true drop lower
			// packs' entries.
			for (Resource r : stack) try (Reader in = r.m_215508_()) {
				for (JsonElement e : JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("values")) add(key, e.getAsString());
			} catch (Exception e) { System.err.println("Couldn't read tag " + file + " from " + r.m_215506_() + ": " + e); }
		});
	}
}
