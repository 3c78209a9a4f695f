/*
 * Registers every block, item, block entity type, entity type and menu of the mod under the
 * thaumichorizons namespace through deferred registers, and attaches them to the mod event bus
 * when the mod is constructed. Static fields are created in declaration order, but each supplier
 * runs only when Forge fires the matching register event, so fields can hold RegistryObjects that
 * have no value yet. The constructor also passes the bus to helper classes that own further
 * registers, loads the built-in infusion behaviours, sets up the body network, and supplies
 * attributes for every living entity type.
 */
package zenvenia;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import zenvenia.boat.HorizonsBoat;
import zenvenia.boat.HorizonsBoatItem;
import zenvenia.containment.CreatureJarBlock;
import zenvenia.containment.CreatureJarEntity;
import zenvenia.containment.CreatureJarItem;
import zenvenia.creature.InfusedCat;
import zenvenia.creature.InfusedHorse;
import zenvenia.creature.InfusedWolf;
import zenvenia.creature.NightmareHorse;
import zenvenia.creature.PlanarSlimes;
import zenvenia.focus.DisintegrationFocusItem;
import zenvenia.focus.DisposableWandItem;
import zenvenia.focus.FocusImpactEffects;
import zenvenia.focus.IlluminationFocusItem;
import zenvenia.focus.LightBlock;
import zenvenia.golem.AnimatedGolemPlacerItem;
import zenvenia.node.DynamoEntity;
import zenvenia.node.EssentiaDynamoEntity;
import zenvenia.node.SyntheticNodeEntity;
import zenvenia.node.TransductionAmplifierBlock;
import zenvenia.node.TransductionAmplifierEntity;
import zenvenia.node.NodeDeviceBlock;
import zenvenia.node.VisDynamoMenu;
import zenvenia.plane.CloudBlocks;
import zenvenia.plane.GatewayBlocks;
import zenvenia.plane.KeystoneItem;
import zenvenia.plane.PlanarDecorations;
import zenvenia.plane.VortexBlock;
import zenvenia.plane.VortexEntity;
import zenvenia.plane.VortexStabilizerBlock;
import zenvenia.plane.VortexStabilizerEntity;
import zenvenia.soul.InspiratronBlock;
import zenvenia.soul.InspiratronEntity;
import zenvenia.soul.MirrorAmuletItem;
import zenvenia.soul.SoulBeaconBlock;
import zenvenia.soul.SoulBeaconEntity;
import zenvenia.soul.SoulDeviceMenu;
import zenvenia.soul.SoulEntity;
import zenvenia.soul.SoulExtractorBlock;
import zenvenia.soul.SoulExtractorEntity;
import zenvenia.soul.SoulforgeBlock;
import zenvenia.soul.SoulforgeEntity;
import zenvenia.vat.BloodInfuserEntity;
import zenvenia.vat.BloodInfuserMenu;
import zenvenia.vat.BodyInfusionTypes;
import zenvenia.vat.BodyNetwork;
import zenvenia.vat.InjectorMenu;
import zenvenia.vat.MorphicFingersMenu;
import zenvenia.vat.RecombinatorEntity;
import zenvenia.vat.SelfInfusionIconItem;
import zenvenia.vat.SyringeProjectile;
import zenvenia.vat.VatBlock;
import zenvenia.vat.VatEntity;
import zenvenia.vat.VatMatrixEntity;
import zenvenia.vat.VatMenu;

/** The mod's start: its registers, the built-in behaviours and the body channel. */
@Mod(Horizons.ID)
public final class Horizons {
    /**
     * Namespace of every id registered here; entity(...) also uses it to prefix entity type names.
     */
    public static final String ID = "thaumichorizons";

    /**
     * Each register only collects suppliers here; nothing is created until register(bus) in the
     * constructor attaches it and the registry event fires, so get() on its RegistryObjects has no
     * value before then.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, ID);
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, ID);
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, ID);
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, ID);
    public static final DeferredRegister<MenuType<?>> MENU_TYPES = DeferredRegister.create(ForgeRegistries.MENU_TYPES, ID);

    // Menus
    public static final RegistryObject<MenuType<MorphicFingersMenu>> FINGERS_MENU =
            MENU_TYPES.register("fingers", () -> IForgeMenuType.create(MorphicFingersMenu::new));
    /**
     * IForgeMenuType menus receive the extra data buffer sent by the server, which is why each
     * menu constructor takes it as its third argument.
     */
    public static final RegistryObject<MenuType<VatMenu>> VAT_MENU = MENU_TYPES.register("vat", () -> IForgeMenuType.create(VatMenu::new));
    public static final RegistryObject<MenuType<LensCaseMenu>> LENS_CASE_MENU =
            MENU_TYPES.register("lens_case", () -> IForgeMenuType.create(LensCaseMenu::new));
    public static final RegistryObject<MenuType<SoulDeviceMenu>> SOUL_DEVICE_MENU =
            MENU_TYPES.register("soul_device", () -> IForgeMenuType.create(SoulDeviceMenu::new));
    public static final RegistryObject<MenuType<VisDynamoMenu>> VIS_DYNAMO_MENU =
            MENU_TYPES.register("vis_dynamo", () -> IForgeMenuType.create(VisDynamoMenu::new));
    public static final RegistryObject<MenuType<BloodInfuserMenu>> BLOOD_INFUSER_MENU =
            MENU_TYPES.register("blood_infuser", () -> IForgeMenuType.create(BloodInfuserMenu::new));
    public static final RegistryObject<MenuType<InjectorMenu>> INJECTOR_MENU =
            MENU_TYPES.register("injector", () -> IForgeMenuType.create(InjectorMenu::new));

    // Blocks, each with its item
    public static final RegistryObject<SoulforgeBlock> SOULFORGE = block("soulforge", SoulforgeBlock::new);
    /**
     * block(...) also registers a BlockItem under the same id, so each of these blocks can be held
     * and placed.
     */
    public static final RegistryObject<InspiratronBlock> INSPIRATRON = block("inspiratron", InspiratronBlock::new);
    public static final RegistryObject<SoulExtractorBlock> SOUL_EXTRACTOR = block("soul_extractor", SoulExtractorBlock::new);
    public static final RegistryObject<SoulBeaconBlock> SOUL_BEACON = block("soul_beacon", SoulBeaconBlock::new);
    /**
     * The jar's block and item are registered separately so the item can be a CreatureJarItem with
     * its own properties instead of a plain BlockItem.
     */
    public static final RegistryObject<CreatureJarBlock> CREATURE_JAR = BLOCKS.register("creature_jar", CreatureJarBlock::new);
    /**
     * The item supplier calls CREATURE_JAR.get(); this works because Forge registers blocks before
     * items.
     */
    public static final RegistryObject<CreatureJarItem> CREATURE_JAR_ITEM = ITEMS.register("creature_jar",
            () -> new CreatureJarItem(CREATURE_JAR.get(), new Item.Properties().m_41487_(1)));
    public static final RegistryObject<TransductionAmplifierBlock> TRANSDUCTION_AMPLIFIER =
            block("transduction_amplifier", TransductionAmplifierBlock::new);
    /**
     * The vortex and the two light blocks are registered without any item.
     */
    public static final RegistryObject<Block> VORTEX = BLOCKS.register("vortex", VortexBlock::new);
    public static final RegistryObject<VortexStabilizerBlock> VORTEX_STABILIZER = block("vortex_stabilizer", VortexStabilizerBlock::new);
    /**
     * Both light blocks share one class and differ only by the flag passed in; both are valid
     * blocks for LIGHT_ENTITY.
     */
    public static final RegistryObject<LightBlock> LIGHT = BLOCKS.register("light", () -> new LightBlock(false));
    public static final RegistryObject<LightBlock> SOLAR_LIGHT = BLOCKS.register("solar_light", () -> new LightBlock(true));
    public static final RegistryObject<VatBlock> VAT = block("vat", VatBlock::new);
    /**
     * The block entity type is named with the Horizons. prefix because Java rejects a simple-name
     * forward reference to a later static field even inside a lambda; the supplier defers get()
     * until a block entity is made. The third argument receives the block entity, and these
     * devices pass one that does nothing.
     */
    public static final RegistryObject<Block> VAT_MATRIX = block("vat_matrix", () -> new NodeDeviceBlock<>(device(), () -> Horizons.VAT_MATRIX_ENTITY.get(), be -> {}));
    public static final RegistryObject<Block> BLOOD_INFUSER = block("blood_infuser", () -> new NodeDeviceBlock<>(device(), () -> Horizons.BLOOD_INFUSER_ENTITY.get(), be -> {}));
    public static final RegistryObject<Block> RECOMBINATOR = block("recombinator", () -> new NodeDeviceBlock<>(device(), () -> Horizons.RECOMBINATOR_ENTITY.get(), be -> {}));
    /**
     * The node monitor has its own block class, which adds a facing and a redstone state on top of
     * the device behaviour.
     */
    public static final RegistryObject<NodeMonitorBlock> NODE_MONITOR = block("node_monitor", NodeMonitorBlock::new);
    public static final RegistryObject<Block> VIS_DYNAMO = block("vis_dynamo", () -> new NodeDeviceBlock<>(device(), () -> Horizons.VIS_DYNAMO_ENTITY.get(), DynamoEntity::tick));
    /**
     * Both dynamos share the DynamoEntity tick action, unlike the other devices here.
     */
    public static final RegistryObject<Block> ESSENTIA_DYNAMO = block("essentia_dynamo", () -> new NodeDeviceBlock<>(device(), () -> Horizons.ESSENTIA_DYNAMO_ENTITY.get(), DynamoEntity::tick));
    public static final RegistryObject<Block> SYNTHETIC_NODE = block("synthetic_node", () -> new NodeDeviceBlock<>(device(), () -> Horizons.SYNTHETIC_NODE_ENTITY.get(), be -> {}));

    // Block entities
    public static final RegistryObject<BlockEntityType<SoulforgeEntity>> SOULFORGE_ENTITY = blockEntity("soulforge", SoulforgeEntity::new, SOULFORGE);
    /**
     * Each type lists the blocks it may sit in; the block RegistryObjects are resolved only when
     * the type is built, after the blocks exist.
     */
    public static final RegistryObject<BlockEntityType<InspiratronEntity>> INSPIRATRON_ENTITY = blockEntity("inspiratron", InspiratronEntity::new, INSPIRATRON);
    public static final RegistryObject<BlockEntityType<SoulExtractorEntity>> SOUL_EXTRACTOR_ENTITY = blockEntity("soul_extractor", SoulExtractorEntity::new, SOUL_EXTRACTOR);
    public static final RegistryObject<BlockEntityType<SoulBeaconEntity>> SOUL_BEACON_ENTITY = blockEntity("soul_beacon", SoulBeaconEntity::new, SOUL_BEACON);
    public static final RegistryObject<BlockEntityType<CreatureJarEntity>> CREATURE_JAR_ENTITY = blockEntity("creature_jar", CreatureJarEntity::new, CREATURE_JAR);
    public static final RegistryObject<BlockEntityType<TransductionAmplifierEntity>> TRANSDUCTION_AMPLIFIER_ENTITY =
            blockEntity("transduction_amplifier", TransductionAmplifierEntity::new, TRANSDUCTION_AMPLIFIER);
    public static final RegistryObject<BlockEntityType<VortexEntity>> VORTEX_ENTITY = blockEntity("vortex", VortexEntity::new, VORTEX);
    public static final RegistryObject<BlockEntityType<VortexStabilizerEntity>> VORTEX_STABILIZER_ENTITY =
            blockEntity("vortex_stabilizer", VortexStabilizerEntity::new, VORTEX_STABILIZER);
    /**
     * One type serves both light blocks, which is why blockEntity(...) takes its blocks as
     * varargs.
     */
    public static final RegistryObject<BlockEntityType<LightBlock.Orb>> LIGHT_ENTITY = blockEntity("light", LightBlock.Orb::new, LIGHT, SOLAR_LIGHT);
    public static final RegistryObject<BlockEntityType<VatEntity>> VAT_ENTITY = blockEntity("vat", VatEntity::new, VAT);
    public static final RegistryObject<BlockEntityType<VatMatrixEntity>> VAT_MATRIX_ENTITY = blockEntity("vat_matrix", VatMatrixEntity::new, VAT_MATRIX);
    public static final RegistryObject<BlockEntityType<BloodInfuserEntity>> BLOOD_INFUSER_ENTITY = blockEntity("blood_infuser", BloodInfuserEntity::new, BLOOD_INFUSER);
    public static final RegistryObject<BlockEntityType<RecombinatorEntity>> RECOMBINATOR_ENTITY = blockEntity("recombinator", RecombinatorEntity::new, RECOMBINATOR);
    public static final RegistryObject<BlockEntityType<NodeMonitorEntity>> NODE_MONITOR_ENTITY = blockEntity("node_monitor", NodeMonitorEntity::new, NODE_MONITOR);
    public static final RegistryObject<BlockEntityType<DynamoEntity>> VIS_DYNAMO_ENTITY = blockEntity("vis_dynamo", DynamoEntity::new, VIS_DYNAMO);
    public static final RegistryObject<BlockEntityType<EssentiaDynamoEntity>> ESSENTIA_DYNAMO_ENTITY = blockEntity("essentia_dynamo", EssentiaDynamoEntity::new, ESSENTIA_DYNAMO);
    public static final RegistryObject<BlockEntityType<SyntheticNodeEntity>> SYNTHETIC_NODE_ENTITY = blockEntity("synthetic_node", SyntheticNodeEntity::new, SYNTHETIC_NODE);

    // Entities
    public static final RegistryObject<EntityType<HorizonsBoat>> GREATWOOD_BOAT = entity("greatwood_boat",
            EntityType.Builder.<HorizonsBoat>m_20704_((t, l) -> new HorizonsBoat(t, l, false), MobCategory.MISC).m_20699_(1.375F, 0.5625F));
    /**
     * Built from the same constructor and size as the greatwood boat, but with the flag true and
     * one extra builder call.
     */
    public static final RegistryObject<EntityType<HorizonsBoat>> THAUMIUM_BOAT = entity("thaumium_boat",
            EntityType.Builder.<HorizonsBoat>m_20704_((t, l) -> new HorizonsBoat(t, l, true), MobCategory.MISC).m_20699_(1.375F, 0.5625F).m_20719_());
    /**
     * creature(...) puts these in the CREATURE category with the given width and height; several
     * ids share one class and differ only by their entity type. Every type registered through
     * creature(...) must also appear in attributes(...), because Forge will not create a living
     * entity whose type has no attributes.
     */
    public static final RegistryObject<EntityType<InfusedCat>> GUARDIAN_PANTHER = creature("guardian_panther", InfusedCat::new, 0.6F, 0.7F);
    public static final RegistryObject<EntityType<InfusedCat>> GRAVEKEEPER = creature("gravekeeper", InfusedCat::new, 0.6F, 0.7F);
    public static final RegistryObject<EntityType<InfusedCat>> FAMILIAR = creature("familiar", InfusedCat::new, 0.6F, 0.7F);
    public static final RegistryObject<EntityType<InfusedHorse>> ENDERSTEED = creature("endersteed", InfusedHorse::new, 1.3964844F, 1.6F);
    public static final RegistryObject<EntityType<InfusedHorse>> UNDEAD_HORSE = creature("undead_horse", InfusedHorse::new, 1.3964844F, 1.6F);
    public static final RegistryObject<EntityType<InfusedHorse>> SKELETAL_HORSE = creature("skeletal_horse", InfusedHorse::new, 1.3964844F, 1.6F);
    public static final RegistryObject<EntityType<NightmareHorse>> NIGHTMARE = creature("nightmare", NightmareHorse::new, 1.3964844F, 1.6F);
    public static final RegistryObject<EntityType<InfusedWolf>> SEAWOLF = creature("seawolf", InfusedWolf::new, 0.6F, 0.85F);
    public static final RegistryObject<EntityType<InfusedWolf>> LUNAR_WOLF = creature("lunar_wolf", InfusedWolf::new, 0.6F, 0.85F);
    public static final RegistryObject<EntityType<InfusedWolf>> NETHER_HOUND = creature("nether_hound", InfusedWolf::new, 0.6F, 0.85F);
    /**
     * These reuse vanilla animal classes directly, so they act as those animals and differ only in
     * type and size.
     */
    public static final RegistryObject<EntityType<Sheep>> SHEEDER = creature("sheeder", Sheep::new, 0.9F, 1.3F);
    public static final RegistryObject<EntityType<Sheep>> CHROMATIC_SHEEP = creature("chromatic_sheep", Sheep::new, 0.9F, 1.3F);
    public static final RegistryObject<EntityType<Sheep>> SELF_SHEARING_SHEEP = creature("self_shearing_sheep", Sheep::new, 0.9F, 1.3F);
    public static final RegistryObject<EntityType<Pig>> TAINT_EATER_PIG = creature("taint_eater_pig", Pig::new, 0.9F, 0.9F);
    public static final RegistryObject<EntityType<Pig>> ORE_PIG = creature("ore_pig", Pig::new, 0.9F, 0.9F);
    public static final RegistryObject<EntityType<Cow>> CHOCOLATE_COW = creature("chocolate_cow", Cow::new, 0.9F, 1.4F);
    public static final RegistryObject<EntityType<Chicken>> SCHOLAR_CHICKEN = creature("scholar_chicken", Chicken::new, 0.4F, 0.7F);
    public static final RegistryObject<EntityType<Chicken>> GOLD_CHICKEN = creature("gold_chicken", Chicken::new, 0.4F, 0.7F);
    /**
     * The remaining entities are registered in MISC and receive no attributes below.
     */
    public static final RegistryObject<EntityType<SoulEntity>> SOUL = entity("soul",
            EntityType.Builder.<SoulEntity>m_20704_(SoulEntity::new, MobCategory.MISC).m_20699_(0.5F, 0.5F));
    public static final RegistryObject<EntityType<AlchemiteEntity>> ALCHEMITE_ENTITY = entity("alchemite",
            EntityType.Builder.<AlchemiteEntity>m_20704_(AlchemiteEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F));
    public static final RegistryObject<EntityType<SyringeProjectile>> SYRINGE_PROJECTILE = entity("syringe",
            EntityType.Builder.<SyringeProjectile>m_20704_(SyringeProjectile::new, MobCategory.MISC).m_20699_(0.25F, 0.25F));

    // Items
    public static final RegistryObject<MirrorAmuletItem> MIRROR_AMULET = ITEMS.register("mirror_amulet",
            () -> new MirrorAmuletItem(new Item.Properties().m_41487_(1)));
    /**
     * Items registered directly carry their own class and properties; plain items go through
     * item(...).
     */
    public static final RegistryObject<KeystoneItem> KEYSTONE = ITEMS.register("keystone", () -> new KeystoneItem(new Item.Properties()));
    public static final RegistryObject<AnimatedGolemPlacerItem> GOLEM_PLACER = ITEMS.register("golem_placer",
            () -> new AnimatedGolemPlacerItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<DisposableWandItem> DISPOSABLE_WAND = ITEMS.register("disposable_wand", DisposableWandItem::new);
    public static final RegistryObject<HorizonsBoatItem> GREATWOOD_BOAT_ITEM = ITEMS.register("greatwood_boat",
            () -> new HorizonsBoatItem(false, new Item.Properties().m_41487_(1)));
    public static final RegistryObject<HorizonsBoatItem> THAUMIUM_BOAT_ITEM = ITEMS.register("thaumium_boat",
            () -> new HorizonsBoatItem(true, new Item.Properties().m_41487_(1).m_41486_()));
    /**
     * item(...) yields a plain Item with default properties and no behaviour of its own.
     */
    public static final RegistryObject<Item> NUTRIENTS = item("nutrients");
    public static final RegistryObject<Item> INJECTION = item("injection");
    public static final RegistryObject<Item> INJECTION_PHIAL = item("injection_phial");
    public static final RegistryObject<Item> HUMAN_BLOOD = item("human_blood");
    public static final RegistryObject<Item> BLOOD_SAMPLE = item("blood_sample");
    public static final RegistryObject<Item> CRYSTAL_WAND = item("crystal_wand");
    public static final RegistryObject<Item> VOID_PUTTY = item("void_putty");
    public static final RegistryObject<Item> GOLEM_POWDER = item("golem_powder");

    static {
        // Registered in the static block because no field keeps their RegistryObjects; the
        // register still holds the suppliers, and this block runs after all the field initialisers
        // above it.
        ITEMS.register("focus_disintegration", DisintegrationFocusItem::new);
        ITEMS.register("focus_illumination", IlluminationFocusItem::new);
        // Ten icon items, each registered as self_infusion_ plus the id and built with that id;
        // the lambda captures the loop variable of its own pass, so each supplier builds a
        // different icon.
        for (String id : List.of("quicksilver_limbs", "morphic_fingers", "awake_blood", "diamond_skin", "silverwood_heart",
                "photosynthetic_skin", "amphibious", "warped_tumor", "spider_climb", "chameleon_skin"))
            ITEMS.register("self_infusion_" + id, () -> new SelfInfusionIconItem(id));
    }

    /**
     * Forge constructs the mod once during loading; every register must be attached to the mod bus
     * here, before the registry events fire, or its entries never appear.
     */
    public Horizons() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        // FocusImpactEffects.PARTICLES is a register kept in another class, attached in the same
        // loop as the ones declared here.
        for (DeferredRegister<?> register : List.of(BLOCKS, ITEMS, BLOCK_ENTITY_TYPES, ENTITY_TYPES, MENU_TYPES,
                FocusImpactEffects.PARTICLES))
            register.register(bus);
        // These helper classes are handed the bus so they can attach what they register
        // themselves.
        CloudBlocks.register(bus);
        GatewayBlocks.register(bus);
        PlanarDecorations.register(bus);
        PlanarSlimes.register(bus);
        // The behaviours must be known before the first data load validates the type rows.
        BodyInfusionTypes.registerBuiltins();
        BodyNetwork.register();
        // EntityAttributeCreationEvent is posted on the mod bus, so the listener goes there and
        // not on the game bus.
        bus.addListener(Horizons::attributes);
    }

    /**
     * Gives each living type the attribute set of the vanilla animal it is built like, made fresh
     * from that animal's builder for each put; a type registered through creature(...) but left
     * out here cannot be created.
     */
    private static void attributes(EntityAttributeCreationEvent event) {
        for (var cat : List.of(GUARDIAN_PANTHER, GRAVEKEEPER, FAMILIAR)) event.put(cat.get(), Cat.m_28168_().m_22265_());
        for (var horse : List.of(ENDERSTEED, UNDEAD_HORSE, SKELETAL_HORSE)) event.put(horse.get(), AbstractHorse.m_30627_().m_22265_());
        // NightmareHorse gets the same horse attribute set as the three infused horses.
        event.put(NIGHTMARE.get(), AbstractHorse.m_30627_().m_22265_());
        for (var wolf : List.of(SEAWOLF, LUNAR_WOLF, NETHER_HOUND)) event.put(wolf.get(), Wolf.m_30425_().m_22265_());
        for (var sheep : List.of(SHEEDER, CHROMATIC_SHEEP, SELF_SHEARING_SHEEP)) event.put(sheep.get(), Sheep.m_29873_().m_22265_());
        for (var pig : List.of(TAINT_EATER_PIG, ORE_PIG)) event.put(pig.get(), Pig.m_29500_().m_22265_());
        event.put(CHOCOLATE_COW.get(), Cow.m_28307_().m_22265_());
        for (var chicken : List.of(SCHOLAR_CHICKEN, GOLD_CHICKEN)) event.put(chicken.get(), Chicken.m_28263_().m_22265_());
        // Every planar slime type gets the same base monster attribute set.
        for (var slime : PlanarSlimes.TYPES.values()) event.put(slime.get(), Monster.m_33035_().m_22265_());
    }

    /**
     * Properties shared by the generic node device blocks; NodeMonitorBlock builds the same chain
     * itself in its constructor.
     */
    private static Block.Properties device() {
        return Block.Properties.m_284310_().m_60913_(3.0F, 6.0F).m_60955_();
    }

    /**
     * Registers a block and a BlockItem with the same id; the item supplier calls
     * registered.get(), which only has a value because item registration runs after block
     * registration.
     */
    private static <B extends Block> RegistryObject<B> block(String id, Supplier<B> block) {
        RegistryObject<B> registered = BLOCKS.register(id, block);
        ITEMS.register(id, () -> new BlockItem(registered.get(), new Item.Properties()));
        return registered;
    }

    private static RegistryObject<Item> item(String id) {
        return ITEMS.register(id, () -> new Item(new Item.Properties()));
    }

    /**
     * Builds a type valid in every listed block; the blocks are resolved inside the supplier,
     * because at field initialisation their RegistryObjects have no value yet.
     */
    @SafeVarargs
    private static <T extends BlockEntity> RegistryObject<BlockEntityType<T>> blockEntity(String id,
            BlockEntityType.BlockEntitySupplier<T> factory, RegistryObject<? extends Block>... blocks) {
        return BLOCK_ENTITY_TYPES.register(id, () -> BlockEntityType.Builder.m_155273_(factory,
                java.util.Arrays.stream(blocks).map(RegistryObject::get).toArray(Block[]::new)).m_58966_(null));
    }

    /**
     * The builder is created once at class load and built when the supplier runs, with the full
     * id, for example thaumichorizons:soul for id soul.
     */
    private static <T extends net.minecraft.world.entity.Entity> RegistryObject<EntityType<T>> entity(String id, EntityType.Builder<T> builder) {
        return ENTITY_TYPES.register(id, () -> builder.m_20712_(ID + ":" + id));
    }

    /**
     * Shorthand for living types: CREATURE category, sized from width and height, for example 0.6
     * by 0.85 for the three wolf types.
     */
    private static <T extends net.minecraft.world.entity.Mob> RegistryObject<EntityType<T>> creature(String id,
            EntityType.EntityFactory<T> factory, float width, float height) {
        return entity(id, EntityType.Builder.m_20704_(factory, MobCategory.CREATURE).m_20699_(width, height));
    }
}
