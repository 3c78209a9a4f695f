// Stand-in for Minecraft's EntityRendererProvider, written from this project's callers.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.*;

public interface EntityRendererProvider<T extends Entity> {
	EntityRenderer<T> m_174009_(Context context);
	/**
	 * Carries only the dispatcher; Minecraft's Context holds more.
	 */
	record Context(EntityRenderDispatcher m_174022_) {}
}
