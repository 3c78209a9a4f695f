/*
 * Registers the cloud block, its item, its block entity type and a lightning entity type built on
 * the vanilla bolt, all under the thaumichorizons namespace. register must receive the mod event
 * bus so that all four deferred registers run. CloudEntity reads ENTITY when it is constructed, so
 * instances can only be made after registration.
 */
package zenvenia.plane;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** The cloud block with its block entity, and the lightning the clouds use (vanilla lightning). */
public final class CloudBlocks {
    static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "thaumichorizons");
    static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "thaumichorizons");
    static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "thaumichorizons");
    static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "thaumichorizons");

    public static final RegistryObject<CloudBlock> CLOUD = BLOCKS.register("cloud", CloudBlock::new);
    public static final RegistryObject<BlockEntityType<CloudEntity>> ENTITY = BLOCK_ENTITIES.register("cloud",
            () -> BlockEntityType.Builder.m_155273_(CloudEntity::new, CLOUD.get()).m_58966_(null));
    public static final RegistryObject<EntityType<LightningBolt>> LIGHTNING = ENTITIES.register("finite_lightning",
            () -> EntityType.Builder.<LightningBolt>m_20704_(LightningBolt::new, MobCategory.MISC).m_20699_(0.0F, 0.0F).m_20712_("thaumichorizons:finite_lightning"));

    static {
        // Runs after the field initialisers above, so ITEMS and CLOUD are set; CLOUD.get() is
        // called only when the supplier runs during registration.
        ITEMS.register("cloud", () -> new BlockItem(CLOUD.get(), new Item.Properties()));
    }

    private CloudBlocks() {
    }

    public static void register(IEventBus bus) {
        // Each deferred register has to be attached to the bus; one left out never adds its
        // entries.
        BLOCKS.register(bus);
        ITEMS.register(bus);
        BLOCK_ENTITIES.register(bus);
        ENTITIES.register(bus);
    }

    public static final class CloudBlock extends Block implements EntityBlock {
        public CloudBlock() {
            // Hardness and blast resistance 0.3, no occlusion.
            super(BlockBehaviour.Properties.m_284310_().m_60913_(0.3F, 0.3F).m_60955_());
        }

        @Override
        public BlockEntity m_142194_(BlockPos pos, BlockState state) {
            return new CloudEntity(pos, state);
        }
    }

    public static final class CloudEntity extends BlockEntity {
        public CloudEntity(BlockPos pos, BlockState state) {
            // ENTITY must already be registered when an instance is made, because the constructor
            // reads it.
            super(ENTITY.get(), pos, state);
        }
    }
}
