// Stand-in for Forge's event bus implementation, written from this project's callers.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.*;
import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
	private record Listener(EventPriority priority, boolean receiveCanceled, Class<?> type, Consumer<Event> call, Map<Class<?>, Boolean> probed) {}
	private List<Listener> listeners = new ArrayList<>();

	public void register(Object target) {
		boolean statics = target instanceof Class;
		for (Method m : statics ? ((Class<?>) target).getDeclaredMethods() : target.getClass().getMethods()) {
			SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
			if (sub == null || Modifier.isStatic(m.getModifiers()) != statics) continue;
			m.setAccessible(true);
			// Forge's register rejects methods without exactly one Event parameter; here that
			// fails later.
			add(sub.priority(), sub.receiveCanceled(), m.getParameterTypes()[0], e -> {
				try { m.invoke(target, e); }
				catch (ReflectiveOperationException x) {
					Throwable c = x instanceof InvocationTargetException ? x.getCause() : x;
					if (c instanceof Error r) throw r;
					throw c instanceof RuntimeException q ? q : new RuntimeException(c);
				}
			});
		}
	}

	private void add(EventPriority p, boolean rc, Class<?> type, Consumer<?> c) { listeners.add(new Listener(p, rc, type, (Consumer<Event>) c, new HashMap<>())); }
	/**
	 * Forge reads T from the lambda; here post learns it per event class from a ClassCastException
	 * at the cast.
	 */
	public <T extends Event> void addListener(Consumer<T> c) { add(EventPriority.NORMAL, false, null, c); }
	public <T extends Event> void addListener(EventPriority p, boolean rc, Class<T> type, Consumer<T> c) { add(p, rc, type, c); }
	public void clear() { listeners.clear(); }

	public boolean post(Event event) {
		List<Listener> order = new ArrayList<>(listeners);
		order.sort(Comparator.comparing(Listener::priority)); // stable: registration order within a priority
		for (Listener l : order) {
			if (event.isCanceled() && !l.receiveCanceled) continue;
			if (l.type != null) { if (l.type.isInstance(event)) l.call.accept(event); continue; }
			Boolean known = l.probed.get(event.getClass());
			if (known == Boolean.FALSE) continue;
			try { l.call.accept(event); l.probed.put(event.getClass(), true); }
			catch (ClassCastException x) {
				// A lambda of another event type fails its parameter cast before its body runs: the top visible frame is here.
				StackTraceElement[] st = x.getStackTrace();
				if (known != null || st.length == 0 || !st[0].getClassName().equals(EventBus.class.getName())) throw x;
				l.probed.put(event.getClass(), false);
			}
		}
		return event.isCanceled();
	}
}
