// Stand-in for Minecraft's ResourceManagerReloadListener, written from this project's callers.
package net.minecraft.server.packs.resources;

public interface ResourceManagerReloadListener extends PreparableReloadListener {
	void m_6213_(ResourceManager manager);

	@Override default void standInReload(ResourceManager manager) { m_6213_(manager); }
}
