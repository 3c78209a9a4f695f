// Stand-in for KubeJS's event group, written from this project's callers.
package dev.latvian.mods.kubejs.event;

import java.util.*;
import java.util.function.*;

/**
 * The event class supplier given to server is ignored here, while KubeJS builds the handler's
 * event type from it.
 */
public class EventGroup {
	public static Map<String, EventGroup> GROUPS = new LinkedHashMap<>();
	public final String name;
	public final Map<String, EventHandler> handlers = new LinkedHashMap<>();
	EventGroup(String name) { this.name = name; }
	public static EventGroup of(String name) { return new EventGroup(name); }
	public EventHandler server(String id, Supplier<Class<? extends EventJS>> type) { EventHandler h = new EventHandler(name + "." + id); handlers.put(id, h); return h; }
	public void register() { GROUPS.put(name, this); }
}
