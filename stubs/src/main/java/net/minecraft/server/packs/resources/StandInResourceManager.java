// Stand-in for the game's pack repository (host-only): each classpath root's <type>/ folder, then extra folders on top, written from this project's callers.
package net.minecraft.server.packs.resources;

import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import net.minecraft.resources.*;

public class StandInResourceManager implements ResourceManager {
	private final TreeMap<ResourceLocation, List<Resource>> files = new TreeMap<>();

	public StandInResourceManager(String type, List<Path> extraRoots) {
		try {
			for (URL url : Collections.list(getClass().getClassLoader().getResources(type))) {
				URI uri = url.toURI();
				if (uri.getScheme().equals("jar")) try { FileSystems.newFileSystem(uri, Map.of()); } catch (FileSystemAlreadyExistsException ignored) { }
				scan(Path.of(uri), uri.toString());
			}
			for (Path extra : extraRoots) scan(extra.resolve(type), extra.toString());
		} catch (Exception e) { throw new IllegalStateException(e); }
	}

	private void scan(Path root, String pack) throws Exception {
		if (Files.isDirectory(root)) try (Stream<Path> walk = Files.walk(root)) {
			walk.filter(Files::isRegularFile).sorted().forEach(file -> { // <ns>/<path>
				var id = ResourceLocation.m_135820_(root.relativize(file).toString().replace('\\', '/').replaceFirst("/", ":"));
				if (id != null) files.computeIfAbsent(id, k -> new ArrayList<>()).add(new Resource(pack, file));
			});
		}
	}

	@Override public Optional<Resource> m_213713_(ResourceLocation id) { return Optional.ofNullable(files.get(id)).map(s -> s.get(s.size() - 1)); }
	@Override public Map<ResourceLocation, Resource> m_214159_(String folder, Predicate<ResourceLocation> filter) {
		Map<ResourceLocation, Resource> out = new TreeMap<>();
		m_214160_(folder, filter).forEach((id, s) -> out.put(id, s.get(s.size() - 1)));
		return out;
	}
	@Override public Map<ResourceLocation, List<Resource>> m_214160_(String folder, Predicate<ResourceLocation> filter) {
		Map<ResourceLocation, List<Resource>> out = new TreeMap<>();
		// Files ending in .mcmeta are listed here as resources of their own, unlike the game,
		// which treats them as metadata of their base file and leaves them out of listings.
		files.forEach((id, s) -> { if (id.m_135815_().startsWith(folder + "/") && filter.test(id)) out.put(id, s); });
		return out;
	}
}
