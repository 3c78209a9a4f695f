// Stand-in for Minecraft's Options and OptionInstance, written from this project's callers.
package net.minecraft.client;

import java.util.*;

/**
 * The key mappings are a growable list here, where Minecraft keeps an array.
 */
public class Options {
	public static class OptionInstance<T> {
		private T value;
		OptionInstance(T value) { this.value = value; }
		public T m_231551_() { return value; }
		public void m_231514_(T value) { this.value = value; }
	}
	private final OptionInstance<ParticleStatus> particles = new OptionInstance<>(ParticleStatus.ALL);
	public final List<KeyMapping> f_92059_ = new ArrayList<>();
	public OptionInstance<ParticleStatus> m_231929_() { return particles; }
}
