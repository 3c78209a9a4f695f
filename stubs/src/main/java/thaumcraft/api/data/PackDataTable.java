// Stand-in for the parent mod's data-pack table, written from this project's callers.
package thaumcraft.api.data;

import com.google.gson.*;
import java.io.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.resources.*;
import net.minecraft.server.packs.resources.*;

// the builtins file loads first; later rows of the same id override
public class PackDataTable<T> {
	static List<PackDataTable<?>> ALL = new ArrayList<>();
	public static ResourceManagerReloadListener RELOAD = m -> List.copyOf(ALL).forEach(t -> t.load(m));
	String dir;
	Function<JsonObject, T> decoder;
	ResourceLocation builtin;
	Consumer<T> validator = v -> {};
	volatile Map<String, T> values = Map.of();
	PackDataTable(String dir, Function<JsonObject, T> decoder) { this.dir = dir; this.decoder = decoder; }
	// one JVM: clients read the same table, so syncToClients needs no message
	public static <T> PackDataTable<T> register(String dir, boolean syncToClients, Function<JsonObject, T> decoder) { PackDataTable<T> t = new PackDataTable<>(dir, decoder); ALL.add(t); return t; }
	public PackDataTable<T> builtins(String ns, String name) { builtin = new ResourceLocation(ns, dir + "/" + name + ".json"); return this; }
	public PackDataTable<T> validateOnReload(Consumer<T> v) { validator = v; return this; }
	public Map<String, T> values() { return values; }

	void load(ResourceManager m) {
		Map<ResourceLocation, Resource> files = new TreeMap<>(m.m_214159_(dir, id -> id.m_135815_().endsWith(".json")));
		List<ResourceLocation> order = new ArrayList<>(files.keySet());
		if (order.remove(builtin)) order.add(0, builtin);
		Map<String, T> next = new LinkedHashMap<>();
		List<String> problems = new ArrayList<>();
		for (ResourceLocation file : order) {
			String where = files.get(file).m_215506_() + " " + file;
			JsonArray rows = new JsonArray();
			try (Reader r = files.get(file).m_215508_()) { JsonElement j = JsonParser.parseReader(r); if (j.isJsonArray()) rows = j.getAsJsonArray(); else rows.add(j); }
			catch (Exception e) { problems.add(where + ": " + e.getMessage()); }
			for (JsonElement row : rows) {
				try {
					T v = decoder.apply(row.getAsJsonObject());
					validator.accept(v);
					next.put(PackFields.id(row.getAsJsonObject(), "id"), v);
				} catch (RuntimeException e) { problems.add((row instanceof JsonObject o ? PackDataProblems.source(where, o, 0) : where) + ": " + e.getMessage()); }
			}
		}
		values = Collections.unmodifiableMap(next);
		PackDataProblems.replace(dir, problems);
	}
}
