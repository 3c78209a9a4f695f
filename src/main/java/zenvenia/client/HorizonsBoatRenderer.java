/*
 * Chooses between two fixed boat textures under the thaumichorizons namespace, keeping the vanilla
 * boat model and drawing.
 */
package zenvenia.client;

import net.minecraft.client.renderer.entity.BoatRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.vehicle.Boat;

import zenvenia.boat.HorizonsBoat;

/** The vanilla boat renderer, textured greatwood or thaumium by the boat's metal flag. */
public final class HorizonsBoatRenderer extends BoatRenderer {
    private static final ResourceLocation GREATWOOD = ResourceLocation.parse("thaumichorizons:textures/entity/greatwood_boat.png");
    private static final ResourceLocation THAUMIUM = ResourceLocation.parse("thaumichorizons:textures/entity/thaumium_boat.png");

    public HorizonsBoatRenderer(EntityRendererProvider.Context context) {
        super(context, false);
    }

    @Override
    public ResourceLocation m_5478_(Boat boat) {
        // Any boat that is not a HorizonsBoat, or one whose metal flag is false, gets the
        // greatwood texture.
        return boat instanceof HorizonsBoat horizons && horizons.metal() ? THAUMIUM : GREATWOOD;
    }
}
