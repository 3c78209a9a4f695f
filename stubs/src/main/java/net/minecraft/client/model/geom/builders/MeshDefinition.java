// Stand-in for Minecraft's MeshDefinition and PartDefinition, written from this project's callers.
package net.minecraft.client.model.geom.builders;

import java.util.*;
import net.minecraft.client.model.geom.*;

public class MeshDefinition {
	public static class PartDefinition {
		private final List<float[]> boxes;
		private final PartPose pose;
		private final Map<String, PartDefinition> children = new LinkedHashMap<>();
		PartDefinition(List<float[]> boxes, PartPose pose) { this.boxes = boxes; this.pose = pose; }
		public PartDefinition m_171599_(String name, CubeListBuilder cubes, PartPose pose) { PartDefinition c = new PartDefinition(cubes.boxes, pose); children.put(name, c); return c; }
		ModelPart bake(int texW, int texH) { return new ModelPart(boxes, pose, texW, texH, children.values().stream().map(c -> c.bake(texW, texH)).toList()); }
	}
	private final PartDefinition root = new PartDefinition(List.of(), new PartPose(0, 0, 0, 0, 0, 0));
	public PartDefinition m_171576_() { return root; }
}
