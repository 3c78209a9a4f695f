/*
 * Each construction bakes a fresh layer from the ocelot mesh definition, so the cat model's
 * animation code runs on the ocelot's part layout.
 */
package zenvenia.client;

import net.minecraft.client.model.CatModel;
import net.minecraft.client.model.OcelotModel;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.animal.Cat;

/** The cat model baked from the ocelot mesh on a 64x32 sheet, as the familiar's texture is laid out. */
public final class FamiliarModel extends CatModel<Cat> {
    public FamiliarModel() {
        super(LayerDefinition.m_171565_(OcelotModel.m_170769_(CubeDeformation.f_171458_), 64, 32).m_171564_());
    }
}
