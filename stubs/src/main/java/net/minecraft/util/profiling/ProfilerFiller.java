// Stand-in for Minecraft's ProfilerFiller, written from this project's callers.
package net.minecraft.util.profiling;

public interface ProfilerFiller {
	ProfilerFiller EMPTY = new ProfilerFiller() { }; // host-only, as vanilla's InactiveProfiler
}
