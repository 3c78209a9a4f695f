// Stand-in for KubeJS's event handler, written from this project's callers.
package dev.latvian.mods.kubejs.event;

import dev.latvian.mods.kubejs.script.*;
import java.util.*;
import java.util.function.*;

// host steps listen in place of scripts
public class EventHandler {
	static ThreadLocal<String> CURRENT = new ThreadLocal<>();
	public final String id;
	Map<Consumer<EventJS>, String> listeners = new LinkedHashMap<>();
	EventHandler(String id) { this.id = id; }
	public void listen(String script, Consumer<EventJS> body) { listeners.put(body, script); }
	public boolean hasListeners() { return !listeners.isEmpty(); }
	/**
	 * Returns nothing, where KubeJS returns an EventResult; an error is printed and later
	 * listeners still run.
	 */
	public void post(ScriptType t, EventJS event) {
		new LinkedHashMap<>(listeners).forEach((body, script) -> {
			String outer = CURRENT.get();
			CURRENT.set(script);
			try { body.accept(event); } catch (RuntimeException e) { System.err.println("[KubeJS] " + script + ": error in " + id + ": " + e); } finally { CURRENT.set(outer); }
		});
	}
	public static String currentScript() { return CURRENT.get(); }
}
