// Stand-in for KubeJS's data pack event, written from this project's callers.
package dev.latvian.mods.kubejs.script.data;

import com.google.gson.*;
import java.util.*;
import net.minecraft.resources.*;

public class DataPackEventJS {
	public final Map<ResourceLocation, JsonElement> files = new LinkedHashMap<>();

	public void addJson(ResourceLocation id, JsonElement json) { files.put(id, json); }
}
