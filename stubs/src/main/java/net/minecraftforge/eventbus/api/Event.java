// Stand-in for Forge's eventbus Event, written from this project's callers.
package net.minecraftforge.eventbus.api;

public class Event {
	private boolean canceled;
	public boolean isCanceled() { return canceled; }
	public void setCanceled(boolean cancel) {
		if (!getClass().isAnnotationPresent(Cancelable.class)) throw new UnsupportedOperationException("not cancelable: " + getClass().getName());
		canceled = cancel;
	}
}
