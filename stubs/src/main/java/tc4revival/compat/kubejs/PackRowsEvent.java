// Stand-in for the parent mod's KubeJS pack-row event, written from this project's callers.
package tc4revival.compat.kubejs;

import com.google.gson.*;
import dev.latvian.mods.kubejs.event.*;
import dev.latvian.mods.kubejs.script.*;
import dev.latvian.mods.kubejs.script.data.*;
import java.util.*;
import net.minecraft.resources.*;
import thaumcraft.api.data.*;

public class PackRowsEvent extends EventJS {
	public static class Row {
		protected final JsonObject json;
		public Row(JsonObject json) { this.json = json; }
	}
	Map<String, JsonObject> rows = new LinkedHashMap<>();
	public JsonObject row(String id) {
		JsonObject row = new JsonObject();
		row.addProperty("id", id);
		if (scriptLocation() != null) { JsonArray lines = new JsonArray(); lines.add(scriptLocation()); row.add("script_lines", lines); }
		rows.put(id, row);
		return row;
	}
	public void publish(EventHandler h, DataPackEventJS pack, String dir) {
		if (h.hasListeners()) h.post(ScriptType.SERVER, this);
		JsonArray all = new JsonArray();
		rows.values().forEach(all::add);
		if (!rows.isEmpty()) pack.addJson(new ResourceLocation("kubejs", dir + "/scripted.json"), all);
	}
	public static String scriptLocation() { return EventHandler.currentScript(); }
	public static void invoke(String id, Runnable hook) {
		try { hook.run(); } catch (RuntimeException e) { PackDataProblems.replace("script/" + id, List.of(id + ": " + e)); }
	}
}
