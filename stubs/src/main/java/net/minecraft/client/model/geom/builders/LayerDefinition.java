// Stand-in for Minecraft's LayerDefinition, written from this project's callers.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.*;

public record LayerDefinition(MeshDefinition mesh, int texW, int texH) {
	public static LayerDefinition m_171565_(MeshDefinition mesh, int texW, int texH) { return new LayerDefinition(mesh, texW, texH); }
	public ModelPart m_171564_() { return mesh.m_171576_().bake(texW, texH); }
}
