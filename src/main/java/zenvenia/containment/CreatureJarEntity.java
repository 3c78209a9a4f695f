/*
 * Holds a captured creature's tag in a block entity, which is saved and loaded under JarContents
 * and also goes into the update packet. contents() replaces the tag and sends a block update, and
 * item() wraps the tag in a jar item. preview() lazily builds a display entity. A wand use calls
 * release, which spawns the creature and clears the block only if every check passes.
 */
package zenvenia.containment;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import tc4revival.content.WandInteractable;

import zenvenia.Horizons;

public final class CreatureJarEntity extends BlockEntity implements WandInteractable {
    private CompoundTag contents = new CompoundTag();
    private LivingEntity preview;
    /**
     * Records that preview was already built for the current contents, so a null result from
     * readContents is not retried on every call. Both contents and load reset it.
     */
    private boolean previewResolved;

    public CreatureJarEntity(BlockPos pos, BlockState state) {
        super(Horizons.CREATURE_JAR_ENTITY.get(), pos, state);
    }

    public void contents(CompoundTag tag) {
        contents = tag.m_6426_();
        preview = null;
        previewResolved = false;
        m_6596_();
        // The update, with flag 3, is only sent when a level is present and it is not marked
        // f_46443_.
        if (f_58857_ != null && !f_58857_.f_46443_) {
            f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
        }
    }

    public ItemStack item() {
        ItemStack stack = new ItemStack(Horizons.CREATURE_JAR_ITEM.get());
        stack.m_41751_(contents.m_6426_());
        return stack;
    }

    public LivingEntity preview() {
        // The preview is built once per contents and only on a level marked f_46443_. Elsewhere,
        // or before the jar has a level, this returns null.
        if (!previewResolved && f_58857_ != null && f_58857_.f_46443_) {
            previewResolved = true;
            preview = CreatureJar.readContents(contents, f_58857_);
        }
        return preview;
    }

    // Spawns the stored creature above the jar and removes the jar block.
    public boolean release(ServerPlayer player) {
        // Jars whose contents SoulJar recognizes, or that carry a VatRecovery entry, are never
        // released here.
        if (SoulJar.contains(contents) || contents.m_128441_("VatRecovery")) {
            return false;
        }
        if (!(f_58857_ instanceof ServerLevel level)
                || player.m_20238_(f_58858_.m_252807_()) > 64.0
                || !player.m_36326_()
                || !f_58857_.m_7966_(player, f_58858_)) {
            return false;
        }
        LivingEntity entity = CreatureJar.readContents(contents, level);
        // A creature whose UUID is already present in the level is refused.
        if (entity == null || level.m_8791_(entity.m_20148_()) != null) {
            return false;
        }
        // The creature is placed one block above the jar, centered on the block, facing the
        // player's m_146908_ with zero pitch.
        entity.m_7678_(f_58858_.m_123341_() + 0.5, f_58858_.m_123342_() + 1, f_58858_.m_123343_() + 0.5,
                player.m_146908_(), 0.0F);
        if (entity instanceof TamableAnimal tame && tame.m_21824_() && tame.m_21805_() == null) {
            tame.m_21816_(player.m_20148_());
        }
        if (!level.m_45786_(entity) || !level.m_7967_(entity)) {
            return false;
        }
        // The jar is checked again after the spawn. If this block entity or its state is no longer
        // at the position, or the block can't be set to Blocks.f_50016_'s default state, the new
        // entity gets m_146870_ and false is returned.
        if (level.m_7702_(f_58858_) != this || !level.m_8055_(f_58858_).equals(m_58900_())
                || !level.m_7731_(f_58858_, Blocks.f_50016_.m_49966_(), 3)) {
            entity.m_146870_();
            return false;
        }
        level.m_5594_(null, f_58858_, SoundEvents.f_11983_, SoundSource.BLOCKS, 1.0F, 1.0F);
        return true;
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128365_("JarContents", contents.m_6426_());
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // Loading swaps in new contents, so the cached preview is dropped and rebuilt on the next
        // call.
        contents = tag.m_128469_("JarContents").m_6426_();
        preview = null;
        previewResolved = false;
    }

    @Override
    public CompoundTag m_5995_() {
        return m_187482_();
    }

    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public InteractionResult onWandUseFirst(ItemStack stack, UseOnContext context) {
        // On a level marked f_46443_ this reports SUCCESS without acting. Otherwise a ServerPlayer
        // whose release succeeds gives CONSUME, and anything else gives FAIL.
        if (context.m_43725_().f_46443_) {
            return InteractionResult.SUCCESS;
        }
        return context.m_43723_() instanceof ServerPlayer player && release(player)
                ? InteractionResult.CONSUME : InteractionResult.FAIL;
    }

    @Override
    public Optional<ItemStack> onWandUse(Level level, ItemStack stack, Player player) {
        return player instanceof ServerPlayer server && release(server) ? Optional.of(stack) : Optional.empty();
    }

    @Override public void onWandUseTick(ItemStack stack, Player player, int remaining) {}
    @Override public void onWandRelease(ItemStack stack, Level level, Player player, int remaining) {}

    @Override
    public Packet m_58483_() {
        return getUpdatePacket();
    }
}
