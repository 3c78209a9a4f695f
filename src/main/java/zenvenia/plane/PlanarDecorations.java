/*
 * Registers the spike under the thaumichorizons namespace: its block, a block item for it and a
 * block entity type bound to that block. The three deferred registers fill only when register
 * hands them the mod event bus. Until then none of the RegistryObject fields can be resolved. That
 * includes SPIKE_ENTITY, which every SpikeEntity reads in its constructor.
 */
package zenvenia.plane;

import net.minecraft.core.BlockPos;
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

/** Decorative blocks of the planes: the spike with its block entity. */
public final class PlanarDecorations {
    static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "thaumichorizons");
    static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "thaumichorizons");
    static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "thaumichorizons");

    public static final RegistryObject<SpikeBlock> SPIKE = BLOCKS.register("spike", SpikeBlock::new);
    /**
     * The supplier runs during registration, so SPIKE.get() here needs the spike block to be
     * registered by then. The single block passed is the one block this entity type is built for.
     */
    public static final RegistryObject<BlockEntityType<SpikeEntity>> SPIKE_ENTITY = BLOCK_ENTITIES.register("spike",
            () -> BlockEntityType.Builder.m_155273_(SpikeEntity::new, SPIKE.get()).m_58966_(null));

    static {
        // Runs after the fields above are set, since static blocks follow field initialisers in
        // textual order. The item's supplier reads SPIKE only at registration time.
        ITEMS.register("spike", () -> new BlockItem(SPIKE.get(), new Item.Properties()));
    }

    private PlanarDecorations() {
    }

    /**
     * Call once with the mod event bus, before any of the fields above are read.
     */
    public static void register(IEventBus bus) {
        BLOCKS.register(bus);
        ITEMS.register(bus);
        BLOCK_ENTITIES.register(bus);
    }

    public static final class SpikeBlock extends Block implements EntityBlock {
        public SpikeBlock() {
            super(BlockBehaviour.Properties.m_284310_().m_60913_(1.5F, 6.0F).m_60955_());
        }

        @Override
        public BlockEntity m_142194_(BlockPos pos, BlockState state) {
            return new SpikeEntity(pos, state);
        }
    }

    public static final class SpikeEntity extends BlockEntity {
        public SpikeEntity(BlockPos pos, BlockState state) {
            // Resolves the registered type, so no spike entity can be made before registration has
            // run.
            super(SPIKE_ENTITY.get(), pos, state);
        }
    }
}
