// Stand-in for Forge's eventbus IEventBus, written from this project's callers.
package net.minecraftforge.eventbus.api;

import java.util.function.*;

public interface IEventBus {
	void register(Object target);
	<T extends Event> void addListener(Consumer<T> consumer);
	<T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> type, Consumer<T> consumer);
	boolean post(Event event);
}
