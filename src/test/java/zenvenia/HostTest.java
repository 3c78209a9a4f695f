/*
 * A base class for game tests that shares one running host across the test JVM. Its helpers give
 * the player, the overworld and a way to advance ticks. spot hands each caller a fresh position so
 * tests do not overlap, and place sets blocks there. useBlock and useItem run interactions through
 * the player's game mode, and spawn adds entities. Every helper goes through host(), which starts
 * the host on first use.
 */
package zenvenia;

import java.nio.file.Path;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.StandInHost;

/** Starts the host once per test JVM, with a client and the test data pack, as the example does. */
public abstract class HostTest {
    /**
     * Counts the spots handed out; being static, it keeps rising across all tests in the JVM.
     */
    private static int spots;

    protected static StandInHost host() {
        // Starts the host only when none is running, with the client flag set and the test data
        // pack path.
        if (StandInHost.current() == null) StandInHost.start(true, Path.of("src/test/resources/datapack"));
        return StandInHost.current();
    }

    protected static ServerPlayer player() { return host().player(); }

    protected static ServerLevel level() { return host().overworld(); }

    protected static void tick(int ticks) { host().tick(ticks); }

    /** A free spot on the overworld's surface, 64 blocks from every other test's, with the player beside it. */
    protected static BlockPos spot() {
        // Each call moves 64 blocks along x, so the first spot is (64,64,64) and the second
        // (128,64,64).
        BlockPos pos = new BlockPos(64 * ++spots, 64, 64);
        // The player is placed two blocks over on x and centred on z.
        player().m_6021_(pos.m_123341_() + 2.5, 64, pos.m_123343_() + 0.5);
        return pos;
    }

    protected static BlockPos place(BlockPos pos, BlockState state) {
        // Flag 3 is passed as the block-update flags for the placement.
        level().m_7731_(pos, state, 3);
        return pos;
    }

    /** The player right-clicks the block's top face with what the hand holds, as the game does. */
    protected static InteractionResult useBlock(BlockPos pos, ItemStack held) {
        player().m_21008_(InteractionHand.MAIN_HAND, held);
        // The hit is on the block's up face at its centre, so the interaction goes through the
        // same path as a real click.
        return player().f_8941_.m_7179_(player(), level(), held, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false));
    }

    /** The player uses the item in the main hand, as the game does. */
    protected static InteractionResult useItem(ItemStack held) {
        player().m_21008_(InteractionHand.MAIN_HAND, held);
        return player().f_8941_.m_6261_(player(), level(), held, InteractionHand.MAIN_HAND);
    }

    protected static <T extends Entity> T spawn(EntityType<T> type, BlockPos pos) {
        T entity = type.m_20615_(level());
        // The entity stands centred on the block, at the block's lower y.
        entity.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, 0.0F, 0.0F);
        level().m_7967_(entity);
        return entity;
    }
}
