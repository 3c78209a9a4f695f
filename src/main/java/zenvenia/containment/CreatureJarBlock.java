/*
 * Places a creature jar as a block whose block entity keeps the jar contents, and gives a jar with
 * those contents back when the block drops or is picked. setPlacedBy copies the placing item's
 * root tag into the entity. Drops and pick-block both ask the entity for its item, so the contents
 * go from item to block and back to item. The block renders from its model shape.
 */
package zenvenia.containment;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.HitResult;

/**
 * The placed jar. The item's root tag is the contents, which BlockItem does not copy, so placement
 * hands it over here, and drops and pick-block give the jar back with its contents.
 */
public final class CreatureJarBlock extends Block implements EntityBlock {
    public CreatureJarBlock() {
        // Strength 0.3 and no occlusion, so blocks behind the jar still render.
        super(Properties.m_284310_().m_60978_(0.3F).m_60955_());
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new CreatureJarEntity(pos, state);
    }

    /** Drawn from its block model; the item renderer draws this same model around the creature. */
    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        // The parent runs first; the contents are then copied to the block entity that placement
        // has already created.
        super.m_6402_(level, pos, state, placer, stack);
        // The pattern check skips a position whose block entity is missing or of another type.
        if (level.m_7702_(pos) instanceof CreatureJarEntity jar) {
            // A stack without a tag gives a new empty tag, so a plain jar makes an empty placed
            // jar.
            jar.contents(stack.m_41782_() ? stack.m_41783_() : new CompoundTag());
        }
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        // When the loot parameters carry the jar's block entity, exactly one jar with its contents
        // drops in place of the loot table's drops; otherwise the table's drops are used.
        return builder.m_287159_(LootContextParams.f_81462_) instanceof CreatureJarEntity jar ? List.of(jar.item())
                : super.m_49635_(state, builder);
    }

    @Override
    public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter level, BlockPos pos, Player player) {
        // Pick-block gives the same item as a drop, contents included, so a picked jar matches the
        // placed one.
        return level.m_7702_(pos) instanceof CreatureJarEntity jar ? jar.item()
                : super.getCloneItemStack(state, target, level, pos, player);
    }
}
