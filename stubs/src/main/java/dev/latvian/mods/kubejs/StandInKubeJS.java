// Stand-in for KubeJS's start-up (host-only), written from this project's callers.
package dev.latvian.mods.kubejs;

import dev.latvian.mods.kubejs.script.*;
import dev.latvian.mods.kubejs.script.data.*;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;

/**
 * Plugins are the classes named one per line in each kubejs.plugins.txt on the class path, built
 * by no-argument constructors; serverData writes added JSON into a new temporary folder each call.
 */
public class StandInKubeJS {
	static List<KubeJSPlugin> PLUGINS = new ArrayList<>();
	public static Map<Object, Consumer<DataPackEventJS>> SERVER_DATA = new LinkedHashMap<>();
	public static void loadPlugins() {
		PLUGINS.clear();
		SERVER_DATA.clear();
		try {
			for (URL u : Collections.list(Thread.currentThread().getContextClassLoader().getResources("kubejs.plugins.txt")))
				try (InputStream in = u.openStream()) {
					for (String line : new String(in.readAllBytes()).split("\n"))
						if (!line.isBlank()) PLUGINS.add((KubeJSPlugin) Class.forName(line.trim()).getDeclaredConstructor().newInstance());
				}
		} catch (Exception e) { throw new IllegalStateException("KubeJS plugins", e); }
		PLUGINS.forEach(KubeJSPlugin::registerEvents);
		PLUGINS.forEach(p -> p.registerBindings(new BindingsEvent()));
	}
	public static List<Path> serverData() {
		PLUGINS.forEach(p -> p.registerBindings(new BindingsEvent()));
		DataPackEventJS event = new DataPackEventJS();
		List.copyOf(SERVER_DATA.values()).forEach(c -> c.accept(event));
		if (event.files.isEmpty()) return List.of();
		try {
			Path root = Files.createTempDirectory("kubejs-data");
			for (var e : event.files.entrySet()) {
				Path file = root.resolve("data/" + e.getKey().m_135827_() + "/" + e.getKey().m_135815_());
				Files.createDirectories(file.getParent());
				Files.writeString(file, e.getValue().toString());
			}
			return List.of(root);
		} catch (IOException e) { throw new UncheckedIOException(e); }
	}
}
