// Stand-in for Minecraft 1.20.1 RecipeManager, written from this project's callers.
package net.minecraft.world.item.crafting;

import com.google.gson.*;
import java.io.*;
import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.packs.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.level.*;

public class RecipeManager {
	Map<ResourceLocation, Recipe<?>> byId = new LinkedHashMap<>();
	public final List<String> standInErrors = new ArrayList<>();
	public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C c, Level level) { return m_44013_(type).stream().filter(r -> r.m_5818_(c, level)).findFirst(); }
	public <C extends Container, T extends Recipe<C>> List<T> m_44013_(RecipeType<T> type) { return byId.values().stream().filter(r -> r.m_6671_() == type).map(r -> (T) r).toList(); }
	public void standInReload(ResourceManager resources) {
		byId.clear(); standInErrors.clear();
		for (var e : new TreeMap<>(resources.m_214159_("recipes", rl -> rl.m_135815_().endsWith(".json"))).entrySet()) {
			String path = e.getKey().m_135815_();
			ResourceLocation id = new ResourceLocation(e.getKey().m_135827_(), path.substring(8, path.length() - 5));
			// Forge load conditions are not evaluated, and a failing file lands in the error list
			// rather than the log.
			try (Reader r = e.getValue().m_215508_()) {
				JsonObject json = JsonParser.parseReader(r).getAsJsonObject();
				byId.put(id, Objects.requireNonNull(BuiltInRegistries.f_256769_.m_7745_(new ResourceLocation(json.get("type").getAsString())), "unknown recipe type").m_6729_(id, json));
			} catch (Exception ex) { standInErrors.add(id + ": " + ex); }
		}
	}
}
