// Stand-in for the parent mod's pack data problem list, written from this project's callers.
package thaumcraft.api.data;

import com.google.gson.*;
import java.util.*;

public class PackDataProblems {
	public static Map<String, List<String>> PROBLEMS = new HashMap<>();
	public static String source(String source, JsonObject row, int i) {
		JsonArray lines = row.get("script_lines") instanceof JsonArray a ? a : new JsonArray();
		return i >= 0 && i < lines.size() ? source + " (" + lines.get(i).getAsString() + ")" : source;
	}
	public static void replace(String table, List<String> problems) { if (problems.isEmpty()) PROBLEMS.remove(table); else PROBLEMS.put(table, List.copyOf(problems)); }
}
