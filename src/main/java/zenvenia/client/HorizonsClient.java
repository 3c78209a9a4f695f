/*
 * Registers the mod's client-side hooks, with one static method for each registration event that
 * Forge fires on the mod bus while the client starts or loads resources. Particle providers,
 * dimension effects, key mappings, menu screens, color handlers and entity and block entity
 * renderers are each bound to objects taken through get() from Horizons and the content classes.
 * Key mappings and the golem renderer are written into static fields of other client classes, so
 * code that reads those fields relies on the matching event having already fired. A reload
 * listener clears two client caches each time resources reload.
 */
package zenvenia.client;

import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.entity.SheepRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.level.EmptyBlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterClientReloadListenersEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.client.event.RegisterDimensionSpecialEffectsEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import thaumcraft.api.client.ResearchPageRenderers;

import zenvenia.Horizons;
import zenvenia.creature.PlanarSlimes;
import zenvenia.focus.FocusImpactEffects;
import zenvenia.focus.IlluminationFocusItem;
import zenvenia.focus.LightBlock;
import zenvenia.plane.CloudBlocks;
import zenvenia.plane.GatewayBlocks;
import zenvenia.plane.KeystoneItem;
import zenvenia.plane.KeystoneSlotEntity;
import zenvenia.plane.PlanarDecorations;

/**
 * Bus.MOD together with Dist.CLIENT puts the annotated static methods on the mod bus only on the
 * client, so none of them run on a dedicated server.
 */
@Mod.EventBusSubscriber(modid = "thaumichorizons", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class HorizonsClient {

    @SubscribeEvent
    public static void particles(RegisterParticleProvidersEvent event) {
        // Enlarged flames spawn a burst of vanilla flames around the point instead of a particle of their own.
        event.registerSpecial(FocusImpactEffects.ENLARGED_FLAMES.get(),
                (type, level, x, y, z, dx, dy, dz) -> {
                    // Each offset produced for the box from -1 to 1 on every axis gets 15 flames.
                    // Each velocity component is a fresh random draw minus 0.5, scaled by 0.25, so
                    // the three axes vary independently. The provider's own dx, dy and dz are
                    // ignored.
                    for (BlockPos offset : BlockPos.m_121976_(-1, -1, -1, 1, 1, 1)) {
                        for (int i = 0; i < 15; i++) {
                            level.m_7106_(ParticleTypes.f_123744_,
                                    x + offset.m_123341_(), y + offset.m_123342_(), z + offset.m_123343_(),
                                    (level.f_46441_.m_188500_() - 0.5) * 0.25,
                                    (level.f_46441_.m_188500_() - 0.5) * 0.25,
                                    (level.f_46441_.m_188500_() - 0.5) * 0.25);
                        }
                    }
                    // Returning null means no particle object is added for this type, so the
                    // spawned flames are all that shows.
                    return null;
                });
        // The sprite set is handed to every spark the provider builds; the incoming velocity is
        // dropped, so any motion comes from DisintegrationSpark itself.
        event.registerSpriteSet(FocusImpactEffects.SPARK.get(),
                frames -> (type, level, x, y, z, dx, dy, dz) -> new DisintegrationSpark(
                        level, x, y, z, frames));
    }

    @SubscribeEvent
    public static void dimensions(RegisterDimensionSpecialEffectsEvent event) {
        // Dimension effects are looked up by the effects id a dimension type declares, so this id
        // must match the one in the pocket plane's dimension data or the plane falls back to
        // default sky rendering.
        event.register(ResourceLocation.parse("thaumichorizons:pocket_plane"),
                new PocketPlaneEffects());
    }

    @SubscribeEvent
    public static void keys(RegisterKeyMappingsEvent event) {
        // Each assignment fills a static field and registers the same instance in one expression.
        // Key code -1 is GLFW's unknown key, so all four mappings start unbound until the player
        // assigns them.
        event.register(LensClient.SELECT = new KeyMapping(
                "key.thaumichorizons.lenses", -1,
                "key.categories.thaumichorizons"));
        event.register(BodyKeys.FINGERS = new KeyMapping(
                "key.thaumichorizons.fingers", -1,
                "key.categories.thaumichorizons"));
        event.register(BodyKeys.CLIMB = new KeyMapping("key.thaumichorizons.climb",
                -1, "key.categories.thaumichorizons"));
        event.register(BodyKeys.INVISIBLE = new KeyMapping("key.thaumichorizons.invisible",
                -1, "key.categories.thaumichorizons"));
    }

    @SubscribeEvent
    public static void setup(FMLClientSetupEvent event) {
        // enqueueWork defers the block to the main thread after parallel setup, because the menu
        // screen and research page registries below are not meant to be written from setup worker
        // threads.
        event.enqueueWork(() -> {
            // The page data argument is ignored; every vat structure page gets a new
            // VatStructurePage with no input from the research entry.
            ResearchPageRenderers.register(
                    ResourceLocation.parse("thaumichorizons:vat_structure"),
                    data -> new VatStructurePage());
            // Each menu type is paired with a constructor reference for its screen, which the
            // client uses whenever the server opens a menu of that type.
            MenuScreens.m_96206_(Horizons.LENS_CASE_MENU.get(),
                    (menu, inventory, title) -> new LensCaseScreen(menu, inventory, title));
            MenuScreens.m_96206_(Horizons.SOUL_DEVICE_MENU.get(),
                    (menu, inventory, title) -> new SoulDeviceScreen(menu, inventory, title));
            MenuScreens.m_96206_(Horizons.FINGERS_MENU.get(),
                    (menu, inventory, title) -> new MorphicFingersScreen(menu, inventory, title));
            MenuScreens.m_96206_(Horizons.VAT_MENU.get(),
                    (menu, inventory, title) -> new VatScreen(menu, inventory, title));
            MenuScreens.m_96206_(Horizons.VIS_DYNAMO_MENU.get(),
                    (menu, inventory, title) -> new VisDynamoScreen(menu, inventory, title));
            MenuScreens.m_96206_(Horizons.BLOOD_INFUSER_MENU.get(),
                    (menu, inventory, title) -> new BloodInfuserScreen(menu, inventory, title));
            MenuScreens.m_96206_(Horizons.INJECTOR_MENU.get(),
                    (menu, inventory, title) -> new InjectorScreen(menu, inventory, title));
        });
    }

    @SubscribeEvent
    public static void golems(EntityRenderersEvent.AddLayers event) {
        // The event's context is needed to build the renderer, and each time the event fires the
        // stored renderer is replaced, so AnimatedGolemRendering must read the field at render
        // time rather than cache it.
        AnimatedGolemRendering.renderer = new BlockGolemRenderer(event.getContext());
    }

    @SubscribeEvent
    public static void itemColors(RegisterColorHandlersEvent.Item event) {
        // Every handler here ignores the tint index, so all tinted layers of an item get the same
        // color.
        event.register((stack, tint) -> KeystoneItem.color(stack),
                Horizons.KEYSTONE.get());
        // Both injection items share one handler that computes their color from the stack through
        // PotionUtils.
        event.register((stack, tint) -> PotionUtils.m_43575_(stack),
                Horizons.INJECTION.get(), Horizons.INJECTION_PHIAL.get());
        // 0xFF0000 has no alpha byte set, unlike the golem placer's color below, which forces full
        // alpha.
        event.register((stack, tint) -> 0xFF0000,
                Horizons.HUMAN_BLOOD.get(), Horizons.BLOOD_SAMPLE.get());
        // The placer takes the map color of its stored block appearance; opaque black when none is stored.
        event.register((stack, tint) -> {
            // Both conditions must hold before the tag is read again below, so a stack lacking the
            // BlockAppearance entry returns before any decoding.
            if (!stack.m_41782_() || !stack.m_41783_().m_128441_("BlockAppearance")) return 0xFF000000;
            // The stored compound is decoded into a block state against the block registry lookup,
            // so the stack carries only block id and properties, not a position.
            BlockState appearance = NbtUtils.m_247651_(
                    BuiltInRegistries.f_256975_.m_255303_(),
                    stack.m_41783_().m_128469_("BlockAppearance"));
            // The map color is taken with an empty block getter at the origin, so it depends only
            // on the state. OR-ing in 0xFF000000 forces full alpha: a map color of 0x7F3FB2 gives
            // 0xFF7F3FB2.
            return 0xFF000000 | appearance.m_284242_(EmptyBlockGetter.INSTANCE,
                    BlockPos.f_121853_).f_283871_;
        }, Horizons.GOLEM_PLACER.get());
    }

    @SubscribeEvent
    public static void blockColors(RegisterColorHandlersEvent.Block event) {
        // Both light blocks read their SHADE property and convert it through
        // IlluminationFocusItem.rgb, so the tint follows the state with no block entity lookup.
        event.register((state, level, pos, tint) -> IlluminationFocusItem.rgb(
                        state.m_61143_(LightBlock.SHADE)),
                Horizons.LIGHT.get(), Horizons.SOLAR_LIGHT.get());
        // A slot takes the color of the keystone it holds; white when no slot entity is found.
        event.register((state, level, pos, tint) -> {
            // The handler can be invoked without a level or position, so both are checked before
            // the lookup.
            if (level == null || pos == null) return 0xFFFFFF;
            // The pattern match also covers a missing block entity or one of another type; either
            // case gives white.
            return level.m_7702_(pos) instanceof KeystoneSlotEntity slot
                    ? KeystoneItem.color(slot.key()) : 0xFFFFFF;
        }, GatewayBlocks.SLOT.get());
    }

    @SubscribeEvent
    public static void renderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerBlockEntityRenderer(Horizons.TRANSDUCTION_AMPLIFIER_ENTITY.get(),
                AmplifierRenderer::new);
        event.registerBlockEntityRenderer(PlanarDecorations.SPIKE_ENTITY.get(), SpikeRenderer::new);
        event.registerBlockEntityRenderer(CloudBlocks.ENTITY.get(), CloudRenderer::new);
        event.registerEntityRenderer(CloudBlocks.LIGHTNING.get(),
                FiniteLightningRenderer::new);
        event.registerBlockEntityRenderer(GatewayBlocks.SLOT_ENTITY.get(),
                GatewaySlotRenderer::new);
        event.registerBlockEntityRenderer(Horizons.VORTEX_ENTITY.get(),
                VortexRenderer::new);
        event.registerBlockEntityRenderer(Horizons.VORTEX_STABILIZER_ENTITY.get(),
                VortexStabilizerRenderer::new);
        event.registerBlockEntityRenderer(Horizons.SOUL_BEACON_ENTITY.get(),
                SoulBeaconRenderer::new);
        event.registerBlockEntityRenderer(Horizons.LIGHT_ENTITY.get(), LightOrbRenderer::new);
        // Three block entity types share SoulDeviceRenderer, so that renderer has to handle each
        // of them.
        event.registerBlockEntityRenderer(Horizons.INSPIRATRON_ENTITY.get(),
                SoulDeviceRenderer::new);
        event.registerBlockEntityRenderer(Horizons.SOULFORGE_ENTITY.get(),
                SoulDeviceRenderer::new);
        event.registerBlockEntityRenderer(Horizons.SOUL_EXTRACTOR_ENTITY.get(),
                SoulDeviceRenderer::new);
        event.registerEntityRenderer(Horizons.GREATWOOD_BOAT.get(),
                HorizonsBoatRenderer::new);
        event.registerEntityRenderer(Horizons.THAUMIUM_BOAT.get(),
                HorizonsBoatRenderer::new);
        event.registerEntityRenderer(Horizons.ALCHEMITE_ENTITY.get(), AlchemiteRenderer::new);
        // All planar slime kinds share one renderer.
        for (var kind : PlanarSlimes.TYPES.values()) {
            event.registerEntityRenderer(kind.get(), PlanarSlimeRenderer::new);
        }
        event.registerEntityRenderer(Horizons.SOUL.get(), SoulRenderer::new);
        // Each list groups entity types that share one renderer; adding a type to a list is enough
        // to register it.
        for (var cat : List.of(Horizons.GUARDIAN_PANTHER, Horizons.GRAVEKEEPER,
                Horizons.FAMILIAR)) {
            event.registerEntityRenderer(cat.get(), InfusedCatRenderer::new);
        }
        event.registerEntityRenderer(Horizons.NIGHTMARE.get(), LegacySteedRenderer::new);
        event.registerEntityRenderer(Horizons.ENDERSTEED.get(), LegacySteedRenderer::new);
        for (var steed : List.of(Horizons.UNDEAD_HORSE, Horizons.SKELETAL_HORSE)) {
            event.registerEntityRenderer(steed.get(), InfusedHorseRenderer::new);
        }
        for (var wolf : List.of(Horizons.SEAWOLF, Horizons.LUNAR_WOLF,
                Horizons.NETHER_HOUND)) {
            event.registerEntityRenderer(wolf.get(), InfusedWolfRenderer::new);
        }
        event.registerEntityRenderer(Horizons.SHEEDER.get(), SheederRenderer::new);
        event.registerEntityRenderer(Horizons.TAINT_EATER_PIG.get(),
                TaintEaterPigRenderer::new);
        event.registerEntityRenderer(Horizons.ORE_PIG.get(), OrePigRenderer::new);
        event.registerEntityRenderer(Horizons.CHOCOLATE_COW.get(),
                ChocolateCowRenderer::new);
        // Vanilla SheepRenderer is reused, so the generic bounds of registerEntityRenderer require
        // both entity classes to be sheep subclasses.
        event.registerEntityRenderer(Horizons.CHROMATIC_SHEEP.get(), SheepRenderer::new);
        event.registerEntityRenderer(Horizons.SELF_SHEARING_SHEEP.get(), SheepRenderer::new);
        event.registerEntityRenderer(Horizons.SCHOLAR_CHICKEN.get(),
                InfusedChickenRenderer::new);
        event.registerEntityRenderer(Horizons.GOLD_CHICKEN.get(),
                InfusedChickenRenderer::new);
        event.registerBlockEntityRenderer(Horizons.CREATURE_JAR_ENTITY.get(),
                CreatureJarRenderer::new);
        event.registerBlockEntityRenderer(Horizons.VAT_ENTITY.get(), VatRenderer::new);
        event.registerBlockEntityRenderer(Horizons.VAT_MATRIX_ENTITY.get(),
                VatMatrixRenderer::new);
        event.registerEntityRenderer(Horizons.SYRINGE_PROJECTILE.get(),
                SyringeRenderer::new);
        event.registerBlockEntityRenderer(Horizons.BLOOD_INFUSER_ENTITY.get(),
                BloodInfuserRenderer::new);
        // Four block entity types share NodeDeviceRenderer, so that renderer has to handle each of
        // them.
        event.registerBlockEntityRenderer(Horizons.NODE_MONITOR_ENTITY.get(),
                NodeDeviceRenderer::new);
        event.registerBlockEntityRenderer(Horizons.VIS_DYNAMO_ENTITY.get(),
                NodeDeviceRenderer::new);
        event.registerBlockEntityRenderer(Horizons.ESSENTIA_DYNAMO_ENTITY.get(),
                NodeDeviceRenderer::new);
        event.registerBlockEntityRenderer(Horizons.SYNTHETIC_NODE_ENTITY.get(),
                NodeDeviceRenderer::new);
        event.registerBlockEntityRenderer(Horizons.RECOMBINATOR_ENTITY.get(),
                RecombinatorRenderer::new);
    }

    @SubscribeEvent
    public static void reload(RegisterClientReloadListenersEvent event) {
        // The cast picks ResourceManagerReloadListener as the lambda's functional interface,
        // giving a synchronous listener that runs once per reload.
        event.registerReloadListener((ResourceManagerReloadListener) manager -> {
            // Clear client-side caches so a resource reload rebuilds them.
            ExternalMesh.clear();
            VortexAudio.clear();
        });
    }
}
