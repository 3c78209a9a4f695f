// Stand-in for Minecraft's CatModel, written from this project's callers.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.*;
import net.minecraft.world.entity.animal.*;

public class CatModel<T extends Cat> extends OcelotModel<T> {
	public CatModel(ModelPart root) { super(root); }
}
