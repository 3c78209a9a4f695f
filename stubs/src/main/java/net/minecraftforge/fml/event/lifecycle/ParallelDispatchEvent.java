// Stand-in for Forge's ParallelDispatchEvent, written from this project's callers.
package net.minecraftforge.fml.event.lifecycle;

import java.util.*;
import java.util.concurrent.*;
import net.minecraftforge.eventbus.api.*;

public class ParallelDispatchEvent extends Event {
	public List<Runnable> work = new ArrayList<>();
	public CompletableFuture<Void> enqueueWork(Runnable task) {
		CompletableFuture<Void> done = new CompletableFuture<>();
		// If task throws, done never completes; Forge's completes exceptionally.
		work.add(() -> { task.run(); done.complete(null); });
		return done;
	}
}
