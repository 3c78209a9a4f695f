// Stand-in for Minecraft's SimpleJsonResourceReloadListener, written from this project's callers.
package net.minecraft.server.packs.resources;

import com.google.gson.*;
import java.io.*;
import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.util.profiling.*;

public abstract class SimpleJsonResourceReloadListener implements PreparableReloadListener {
	private final Gson gson;
	private final String dir;

	public SimpleJsonResourceReloadListener(Gson gson, String dir) { this.gson = gson; this.dir = dir; }

	protected abstract void m_5787_(Map<ResourceLocation, JsonElement> values, ResourceManager manager, ProfilerFiller profiler);

	@Override public void standInReload(ResourceManager manager) { // <dir>/**/*.json by id without folder and extension; bad files are reported and skipped
		Map<ResourceLocation, JsonElement> values = new LinkedHashMap<>();
		manager.m_214159_(dir, id -> id.m_135815_().endsWith(".json")).forEach((file, r) -> {
			String path = file.m_135815_();
			try (Reader in = r.m_215508_()) {
				values.put(new ResourceLocation(file.m_135827_(), path.substring(dir.length() + 1, path.length() - 5)), Objects.requireNonNull(gson.fromJson(in, JsonElement.class), "empty file"));
			} catch (Exception e) { System.err.println("Couldn't parse data file " + file + " from " + r.m_215506_() + ": " + e); }
		});
		// Prepare and apply both run here on the caller's thread; the real listener prepares on a
		// background executor.
		m_5787_(values, manager, ProfilerFiller.EMPTY);
	}
}
