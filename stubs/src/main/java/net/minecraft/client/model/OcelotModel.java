// Stand-in for Minecraft's OcelotModel, written from this project's callers.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.*;
import net.minecraft.world.entity.*;

public class OcelotModel<T extends Entity> extends EntityModel<T> {
	public final ModelPart root;
	public OcelotModel(ModelPart root) { this.root = root; }
	// A box cat: its body, grown by the deformation.
	public static MeshDefinition m_170769_(CubeDeformation d) {
		MeshDefinition mesh = new MeshDefinition();
		float g = d.grow();
		mesh.m_171576_().m_171599_("body", CubeListBuilder.m_171558_().m_171514_(20, 0).m_171481_(-2 - g, 3 - g, -8 - g, 4 + 2 * g, 16 + 2 * g, 6 + 2 * g), new PartPose(0, 12, -10, 1.5708F, 0, 0));
		return mesh;
	}
}
