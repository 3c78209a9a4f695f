/*
 * Renders three kinds of block entity through one renderer, dispatching on type. A node monitor is
 * drawn as a rotating scanner mesh with a blinking screen. A dynamo is drawn as two nested tilting
 * rings, plus a camera-facing lightning quad while active. A synthetic node is drawn as a bobbing
 * crystal tinted by its aspect capacities, with one animated sprite orbiting it per aspect. Each
 * branch wraps its transforms in push/pop pairs so the caller's pose is unchanged, and any other
 * type draws nothing.
 */
package zenvenia.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.entity.BlockEntity;

import tc4revival.aspect.Aspect;
import tc4revival.aspect.AspectAmounts;
import tc4revival.client.ClientFocusEffects;
import tc4revival.client.NodeDrainBeam;
import tc4revival.client.TCRenderTypes;

import zenvenia.NodeMonitorBlock;
import zenvenia.NodeMonitorEntity;
import zenvenia.node.DynamoEntity;
import zenvenia.node.EssentiaDynamoEntity;
import zenvenia.node.SyntheticNodeEntity;

public final class NodeDeviceRenderer<T extends BlockEntity> implements BlockEntityRenderer<T> {
    private static final ResourceLocation SCANNER = ResourceLocation.parse("thaumcraft:models/scanner.obj");
    /**
     * Built once in the constructor and reused for every synthetic node.
     */
    private final ModelPart crystal;

    public NodeDeviceRenderer(BlockEntityRendererProvider.Context context) {
        MeshDefinition mesh = new MeshDefinition();
        // A mirrored 32 by 32 by 16 box, offset 32 up and rotated 0.7071 radians about x and z,
        // mapped onto a 64 by 32 texture.
        mesh.m_171576_().m_171599_("crystal", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171480_().m_171481_(-16.0F, -16.0F, 0.0F, 16.0F, 16.0F, 16.0F), PartPose.m_171423_(0.0F, 32.0F, 0.0F, 0.7071F, 0.0F, 0.7071F));
        this.crystal = LayerDefinition.m_171565_(mesh, 64, 32).m_171564_();
    }

    public static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("thaumichorizons", path);
    }

    public void m_6922_(T entity, float partial, PoseStack pose, MultiBufferSource buffers, int light, int overlay) {
        // Without a level the clock is 0, so every time-driven animation stands still.
        float time = entity.m_58898_() ? entity.m_58904_().m_46467_() + partial : 0.0F;
        if (entity instanceof NodeMonitorEntity monitor) {
            pose.m_85836_();
            pose.m_85837_(0.5, 0.5, 0.5);
            Direction facing = entity.m_58900_().m_61143_(NodeMonitorBlock.FACING);
            pose.m_252781_(facing.m_253075_());
            pose.m_85841_(0.4F, 0.4F, 0.4F);
            pose.m_85837_(0.0, -0.8, 0.0);
            boolean powered = entity.m_58900_().m_61143_(NodeMonitorBlock.ACTIVE);
            pose.m_252781_(Axis.f_252436_.m_252977_(Mth.m_14179_(partial, monitor.previousRotation, monitor.rotation) % 360.0F));
            ExternalMesh.render(SCANNER, id("textures/models/nodemon.png"), pose, buffers, light, overlay);
            // The screen uses fixed packed light 15728880 instead of the block's light. When
            // powered it alternates textures every 15 ticks: times 0-14 show the active screen and
            // 15-29 the idle one.
            ExternalMesh.render(id("models/hexagon.obj"), id("textures/models/" + (powered && (int)time % 30 < 15 ? "nodemonscreenactive" : "nodemonscreen") + ".png"), pose, buffers, 15728880, overlay);
            pose.m_85849_();
        } else if (entity instanceof DynamoEntity dynamo) {
            boolean essentia = entity instanceof EssentiaDynamoEntity;
            // The lightning quad appears only after the ring has risen at least 0.3.
            if (dynamo.active() && dynamo.rise >= 0.3F) {
                pose.m_85836_();
                pose.m_85837_(0.5, 0.5, 0.5);
                pose.m_252781_(Minecraft.m_91087_().m_91290_().m_253208_());
                int rgb = dynamo.visualColor();
                // Picks one of 16 texture columns, each 0.0625 wide; tick%64 of 8, partial 0 and x
                // 3 give 10+3 = 13, so u = 0.8125, and floorMod keeps negative x in range.
                float u = Math.floorMod((int)((entity.m_58904_().m_46467_() % 64L + partial) * 1.25F) + entity.m_58899_().m_123341_(), 16) / 16.0F;
                RenderType ring = TCRenderTypes.runes(ResourceLocation.parse("thaumcraft:textures/items/lightningringv.png"));
                ClientFocusEffects.quad(TCRenderTypes.buffer(buffers, ring), pose.m_85850_().m_252922_(), 0.2F, u, 0.0F, u + 0.0625F, 1.0F, (rgb >> 16 & 255) / 255.0F, (rgb >> 8 & 255) / 255.0F, (rgb & 255) / 255.0F, 0.9F, 15728880);
                pose.m_85849_();
            }

            pose.m_85836_();
            pose.m_85837_(0.5, 0.2 + Mth.m_14179_(partial, dynamo.previousRise, dynamo.rise), 0.5);
            float rotation = Mth.m_14179_(partial, dynamo.previousRotation, dynamo.rotation);
            float tilt = Mth.m_14179_(partial, dynamo.previousTilt, dynamo.tilt);
            pose.m_252781_(Axis.f_252436_.m_252977_(rotation % 360.0F));
            pose.m_252781_(Axis.f_252529_.m_252977_(tilt % 360.0F));
            pose.m_85841_(0.36F, 0.36F, 0.36F);
            ResourceLocation texture = id("textures/models/" + (essentia ? "thaumiumring" : "goldring") + ".png");
            ExternalMesh.render(SCANNER, texture, pose, buffers, light, overlay);
            // Cancels the first tilt and applies it reversed, so the inner, narrower ring tilts
            // the opposite way.
            pose.m_252781_(Axis.f_252529_.m_252977_(-2.0F * tilt % 360.0F));
            pose.m_85841_(0.5F, 1.0F, 0.5F);
            ExternalMesh.render(SCANNER, texture, pose, buffers, light, overlay);
            pose.m_85849_();
        } else if (entity instanceof SyntheticNodeEntity node) {
            NodeDrainBeam.render(node, node.drainer(), node.drainColor(), partial, pose, buffers);
            // Each channel starts at 255 with weight 1, a white base that keeps a node with no
            // capacity white and keeps total from being zero.
            long r = 255L;
            long g = 255L;
            long b = 255L;
            long total = 1L;
            AspectAmounts capacity = node.capacity();
            AspectAmounts charge = node.aspects();

            for(Aspect aspect : capacity.aspects()) {
                long n = capacity.amount(aspect);
                r += (aspect.color() >> 16 & 255) * n;
                g += (aspect.color() >> 8 & 255) * n;
                b += (aspect.color() & 255) * n;
                total += n;
            }

            BlockPos pos = entity.m_58899_();
            // Seeded from the position, so a given node gets the same scale every frame; the two
            // discarded draws only advance the sequence.
            Random random = new Random((long)pos.m_123341_() + (long)pos.m_123342_() * (long)pos.m_123343_());
            random.nextInt(10);
            random.nextFloat();
            double radian = Math.toRadians(time % 360.0F);
            pose.m_85836_();
            pose.m_85837_(0.5, -0.15 + Math.sin(radian) * 0.1, 0.5);
            pose.m_252781_(Axis.f_252436_.m_252977_(time % 360.0F));
            pose.m_85841_((0.15F + random.nextFloat() * 0.075F) * 1.1F, (0.5F + random.nextFloat() * 0.1F) * 1.1F, (0.15F + random.nextFloat() * 0.05F) * 1.1F);
            // Each channel's tint is the weighted average divided by 220, capped at 1. With one
            // aspect of red 255 and amount 3, r = 1020 over 880 caps at 1.0, while g is 255/880,
            // about 0.29.
            this.crystal.m_104306_(pose, buffers.m_6299_(RenderType.m_110473_(ResourceLocation.parse("thaumcraft:textures/models/crystal.png"))), 15728880, overlay, Math.min(1.0F, r / (total * 220.0F)), Math.min(1.0F, g / (total * 220.0F)), Math.min(1.0F, b / (total * 220.0F)), 1.0F);
            pose.m_85849_();
            int index = 0;

            for(Aspect aspect : capacity.aspects()) {
                // Aspects are spaced evenly around the orbit; with no aspects the loop body never
                // runs, so size zero is never divided by.
                double offset = Math.PI * 2D * index++ / capacity.size();
                double distance = 0.4 + 0.1 * Math.cos(radian);
                pose.m_85836_();
                pose.m_85837_(0.5 + distance * Math.sin(2.0 * radian + offset), 0.64 + 0.1 * Math.sin(radian), 0.5 + distance * Math.cos(2.0 * radian + offset));
                pose.m_252781_(Minecraft.m_91087_().m_91290_().m_253208_());
                // Each stored unit of the aspect adds 0.005 to the half-width.
                float size = 0.1F + 0.005F * charge.amount(aspect);
                // Steps through 32 texture columns, one per tick.
                int frame = (int)time % 32;
                VertexConsumer out = buffers.m_6299_(RenderType.m_110473_(ResourceLocation.parse("thaumcraft:textures/misc/nodes.png")));

                for(int i = 0; i < 4; ++i) {
                    // Corners go (-s,-s), (s,-s), (s,s), (-s,s); the right edge takes the next
                    // column's u, and v spans the row between 1/32 and 2/32.
                    float x = i != 0 && i != 3 ? size : -size;
                    float y = i < 2 ? -size : size;
                    out.m_252986_(pose.m_85850_().m_252922_(), x, y, 0.0F).m_6122_(aspect.color() >> 16 & 255, aspect.color() >> 8 & 255, aspect.color() & 255, 230).m_7421_((frame + (i != 0 && i != 3 ? 1 : 0)) / 32.0F, (i < 2 ? 2 : 1) / 32.0F).m_86008_(overlay).m_85969_(15728880).m_252939_(pose.m_85850_().m_252943_(), 0.0F, 0.0F, 1.0F).m_5752_();
                }

                pose.m_85849_();
            }
        }

    }
}
