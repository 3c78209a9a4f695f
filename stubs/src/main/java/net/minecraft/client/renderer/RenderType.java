// Stand-in for Minecraft's RenderType, written from this project's callers.
package net.minecraft.client.renderer;

import net.minecraft.resources.*;

/**
 * Only a name and texture, with no render state or vertex format behind it.
 */
public record RenderType(String name, ResourceLocation texture) {
	public static RenderType standIn(String name, ResourceLocation texture) { return new RenderType(name, texture); }
	public static RenderType m_110473_(ResourceLocation texture) { return standIn("entity_translucent", texture); }
	public static RenderType m_110458_(ResourceLocation texture) { return standIn("entity_cutout_no_cull", texture); }
}
