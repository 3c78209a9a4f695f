/*
 * Builds a texture location from the registry id of an entity's type: the namespace stays and the
 * path is wrapped, so x:ore_pig gives x:textures/entity/ore_pig.png.
 */
package zenvenia.client;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/** Each of the mod's entity types draws textures/entity/<type>.png. */
final class EntityTextures {
    private EntityTextures() {
    }

    static ResourceLocation of(Entity entity) {
        ResourceLocation type = BuiltInRegistries.f_256780_.m_7981_(entity.m_6095_());
        return ResourceLocation.fromNamespaceAndPath(type.m_135827_(), "textures/entity/" + type.m_135815_() + ".png");
    }
}
