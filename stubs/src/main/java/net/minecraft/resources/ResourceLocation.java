// Stand-in for Minecraft's ResourceLocation (with Forge's parse/fromNamespaceAndPath backport), written from this project's callers.
package net.minecraft.resources;

public record ResourceLocation(String m_135827_, String m_135815_) implements Comparable<ResourceLocation> { // namespace, path
	public ResourceLocation {
		// Throws IllegalArgumentException here, where the real class throws
		// ResourceLocationException.
		if (!m_135827_.matches("[a-z0-9_.-]+") || !m_135815_.matches("[a-z0-9_./-]+")) throw new IllegalArgumentException("Non [a-z0-9_.-] character in resource location: " + m_135827_ + ":" + m_135815_);
	}
	public ResourceLocation(String id) { this(id.indexOf(':') > 0 ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1)); }

	public static ResourceLocation parse(String id) { return new ResourceLocation(id); }
	public static ResourceLocation fromNamespaceAndPath(String namespace, String path) { return new ResourceLocation(namespace, path); }
	public static ResourceLocation m_135820_(String id) { try { return new ResourceLocation(id); } catch (IllegalArgumentException e) { return null; } }

	@Override public String toString() { return m_135827_ + ":" + m_135815_; }
	@Override public int compareTo(ResourceLocation o) { int c = m_135815_.compareTo(o.m_135815_); return c != 0 ? c : m_135827_.compareTo(o.m_135827_); }
}
