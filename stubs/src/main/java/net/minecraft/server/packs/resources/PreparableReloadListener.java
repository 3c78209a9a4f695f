// Stand-in for Minecraft's PreparableReloadListener, written from this project's callers.
package net.minecraft.server.packs.resources;

public interface PreparableReloadListener {
	void standInReload(ResourceManager manager); // host-only: prepare and apply
}
