// Stand-in for Minecraft's ModelLayers and ModelLayerLocation, written from this project's callers.
package net.minecraft.client.model.geom;

import net.minecraft.resources.*;

public class ModelLayers {
	public record ModelLayerLocation(ResourceLocation m_171123_, String m_171124_) {}
	public static final ModelLayerLocation f_171225_ = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("minecraft", "zombie_horse"), "main");
}
