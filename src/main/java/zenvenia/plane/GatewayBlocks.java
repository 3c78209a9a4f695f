/*
 * Registers the gateway slot block, its item and its block entity type, and gives the slot its
 * click behaviour. Clicking an empty slot with a keystone moves one keystone into the
 * KeystoneSlotEntity, and clicking a full slot hands the keystone back. Only the server changes
 * the slot; the slot entity then syncs the keystone to clients. register must receive the mod
 * event bus.
 */
package zenvenia.plane;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import zenvenia.Horizons;

/** The gateway's keystone slot. */
public final class GatewayBlocks {
    static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "thaumichorizons");
    static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "thaumichorizons");
    static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "thaumichorizons");

    public static final RegistryObject<Block> SLOT = BLOCKS.register("gateway_slot", SlotBlock::new);
    public static final RegistryObject<BlockEntityType<KeystoneSlotEntity>> SLOT_ENTITY = BLOCK_ENTITIES.register("gateway_slot",
            () -> BlockEntityType.Builder.m_155273_(KeystoneSlotEntity::new, SLOT.get()).m_58966_(null));

    static {
        // The item's supplier reads SLOT only when registration runs.
        ITEMS.register("gateway_slot", () -> new BlockItem(SLOT.get(), new Item.Properties()));
    }

    private GatewayBlocks() {
    }

    public static void register(IEventBus bus) {
        BLOCKS.register(bus);
        ITEMS.register(bus);
        BLOCK_ENTITIES.register(bus);
    }

    public static final class SlotBlock extends Block implements EntityBlock {
        public SlotBlock() {
            // Hardness 3, blast resistance 6.
            super(BlockBehaviour.Properties.m_284310_().m_60913_(3.0F, 6.0F));
        }

        @Override
        public BlockEntity m_142194_(BlockPos pos, BlockState state) {
            return new KeystoneSlotEntity(pos, state);
        }

        /** An empty slot takes one keystone from the hand; a full one gives its keystone back. */
        @Override
        public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
            // Without a slot entity at the position, the click passes.
            if (!(level.m_7702_(pos) instanceof KeystoneSlotEntity slot)) return InteractionResult.PASS;
            ItemStack held = player.m_21120_(hand);
            if (slot.key().m_41619_()) {
                // An empty slot ignores anything but a keystone and passes, so the held item's own
                // use can run.
                if (!held.m_150930_(Horizons.KEYSTONE.get())) return InteractionResult.PASS;
                // Only the server changes the slot; the client just returns the result.
                if (!level.f_46443_) {
                    // A one-item copy is stored, so shrinking the held stack afterwards does not
                    // change the key.
                    slot.setKey(held.m_255036_(1));
                    // Creative players keep their keystone while the slot still receives a copy.
                    if (!player.m_150110_().f_35937_) held.m_41774_(1);
                }
            } else if (!level.f_46443_) {
                ItemStack key = slot.key();
                // The slot is emptied first, and then the removed stack goes to the player.
                slot.setKey(ItemStack.f_41583_);
                // With a full inventory, the keystone is dropped at the player instead.
                if (!player.m_150109_().m_36054_(key)) player.m_36176_(key, false);
            }
            // Success on the client and consume on the server, for both the insert and the remove
            // paths.
            return InteractionResult.m_19078_(level.f_46443_);
        }
    }
}
