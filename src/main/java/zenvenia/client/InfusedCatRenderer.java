/*
 * Renders infused cats with a replacement model and a texture chosen by entity type, doubles the
 * size of panthers, and draws beams from gravekeepers toward undead. Each frame the parent drawing
 * runs first. Then a beam is drawn toward every live target that visibleUndead returns, each
 * inside its own push/pop pair so one beam's rotation does not carry into the next.
 */
package zenvenia.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.CatRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.phys.Vec3;

import org.joml.Quaternionf;

import zenvenia.Horizons;
import zenvenia.creature.InfusedCat;

public final class InfusedCatRenderer extends CatRenderer {
    private static final ResourceLocation BEAM = ResourceLocation.parse("thaumcraft:textures/misc/beam.png");

    public InfusedCatRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Replaces the inherited model with FamiliarModel and empties the inherited list, so none
        // of its entries are drawn over the new model.
        this.f_115290_ = new FamiliarModel();
        this.f_115291_.clear();
        this.f_114477_ = 0.5F;
    }

    public ResourceLocation m_5478_(Cat entity) {
        if (entity.m_6095_() == Horizons.GRAVEKEEPER.get()) {
            return ResourceLocation.parse("thaumichorizons:textures/entity/gravekeeper.png");
        } else if (entity.m_6095_() == Horizons.FAMILIAR.get()) {
            return ResourceLocation.parse("thaumichorizons:textures/entity/familiar.png");
        } else {
            // Any type other than the two checked must be an InfusedCat or the cast throws;
            // ocelotAppearance switches to the vanilla ocelot texture, otherwise the parent's
            // choice is kept.
            return ((InfusedCat)entity).ocelotAppearance() ? ResourceLocation.parse("minecraft:textures/entity/cat/ocelot.png") : super.m_5478_(entity);
        }
    }

    protected void m_7546_(Cat entity, PoseStack pose, float partial) {
        super.m_7546_(entity, pose, partial);
        // One renderer instance serves all cats, so this value is reassigned on every call;
        // setting it only for panthers would leave 1.0 on every cat drawn after one.
        this.f_114477_ = ((InfusedCat)entity).panther() ? 1.0F : 0.5F;
        if (((InfusedCat)entity).panther()) {
            pose.m_85841_(2.0F, 2.0F, 2.0F);
        }

    }

    public void render(Cat cat, float yaw, float partial, PoseStack pose, MultiBufferSource buffers, int light) {
        super.m_7392_(cat, yaw, partial, pose, buffers, light);
        if (cat instanceof InfusedCat keeper) {
            if (!keeper.gravekeeper() || !keeper.m_6084_()) {
                return;
            }

            Vec3 center = keeper.m_20318_(partial).m_82520_(0.0, keeper.m_20206_() / 2.0F, 0.0);

            for(LivingEntity target : keeper.visibleUndead()) {
                Vec3 delta = target.m_20318_(partial).m_82520_(0.0, target.m_20206_() / 2.0F, 0.0).m_82546_(center);
                float length = (float)delta.m_82553_();
                // Targets nearer than 0.001 are skipped because dividing by such a small length to
                // get the unit direction would blow up.
                if (target.m_6084_() && !(length < 0.001F)) {
                    Vec3 direction = delta.m_82490_(1.0 / length);
                    pose.m_85836_();
                    pose.m_252880_(0.0F, keeper.m_20206_() / 2.0F, 0.0F);
                    // Turns +Y onto the target direction; LegacyBeam draws along +Y from 0 to
                    // length, so the beam ends at the target's mid-height.
                    pose.m_252781_(new Quaternionf().rotationTo(0.0F, 1.0F, 0.0F, (float)direction.f_82479_, (float)direction.f_82480_, (float)direction.f_82481_));
                    LegacyBeam.render(pose, buffers, BEAM, keeper.m_9236_().m_46467_(), partial, length, 0.375F, 16773444);
                    pose.m_85849_();
                }
            }
        }

    }

    @Override
    public void m_7392_(Cat cat, float yaw, float partial, PoseStack pose, MultiBufferSource buffers, int light) {
        render(cat, yaw, partial, pose, buffers, light);
    }
}
