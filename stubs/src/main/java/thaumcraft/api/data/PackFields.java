// Stand-in for the parent mod's pack field readers, written from this project's callers.
package thaumcraft.api.data;

import com.google.gson.*;
import java.util.*;
import net.minecraft.resources.*;

public class PackFields {
	public static String id(JsonObject j, String key) {
		String s = j.get(key) instanceof JsonPrimitive p ? p.getAsString() : null;
		if (s == null || ResourceLocation.m_135820_(s) == null) throw new JsonParseException(key + ": missing or invalid id " + s);
		return s;
	}
	public static Set<String> strings(JsonObject j, String key) {
		if (!(j.get(key) instanceof JsonArray a)) throw new JsonParseException(key + ": expected an array of strings");
		Set<String> out = new LinkedHashSet<>();
		a.forEach(e -> out.add(e.getAsString()));
		return out;
	}
}
