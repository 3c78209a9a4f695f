/*
 * Persists a queue of item stacks owed at recorded block positions in named dimensions, and pays
 * them out lazily. enqueue appends an entry and flags the data as changed. Whenever a server chunk
 * loads, chunkLoaded fetches the server-wide instance and drop spawns each entry lying in that
 * chunk as an item entity. An entry stays queued until its spawn succeeds. The queue is saved and
 * loaded as a list of tagged entries.
 */
package zenvenia.plane;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.event.level.ChunkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** Pearls owed back for cancelled planes; each drops where its rift stood once that chunk is loaded. */
@Mod.EventBusSubscriber(modid = "thaumichorizons")
public final class PlaneRefunds extends SavedData {
    /**
     * One owed stack: the level it belongs to, the block it drops at and the stack to drop.
     * allocation travels with it through save and load.
     */
    private record Refund(UUID allocation, ResourceLocation dimension, BlockPos pos, ItemStack stack) {}

    private final List<Refund> refunds = new ArrayList<>();

    public static PlaneRefunds get(MinecraftServer server) {
        return server.m_129783_().m_8895_().m_164861_(PlaneRefunds::load, PlaneRefunds::new, "thaumichorizons_plane_refunds");
    }

    public void enqueue(UUID allocation, ResourceLocation dimension, BlockPos pos, ItemStack stack) {
        refunds.add(new Refund(allocation, dimension, pos.m_7949_(), stack.m_41777_()));
        m_77762_();
    }

    /** Drops every refund that lies in this chunk of this level. */
    void drop(ServerLevel level, ChunkPos chunk) {
        // removeIf drops only the entries whose item entity the level accepted. A refused spawn
        // leaves the entry for the next load of that chunk. The data is flagged as changed only
        // when something was removed.
        if (refunds.removeIf(refund -> {
            // Matches on the dimension id and on the chunk holding the position. For example, a
            // refund at x 35, z -1 belongs to chunk (2, -1).
            if (!refund.dimension().equals(level.m_46472_().m_135782_()) || !new ChunkPos(refund.pos()).equals(chunk)) return false;
            // The item spawns at the centre of the block.
            ItemEntity item = new ItemEntity(level, refund.pos().m_123341_() + .5, refund.pos().m_123342_() + .5, refund.pos().m_123343_() + .5, refund.stack().m_41777_());
            return level.m_7967_(item);
        })) m_77762_();
    }

    @SubscribeEvent
    public static void chunkLoaded(ChunkEvent.Load event) {
        // Client levels are ignored, so refunds only ever drop on the server.
        if (event.getLevel() instanceof ServerLevel level) get(level.m_7654_()).drop(level, event.getChunk().m_7697_());
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        ListTag list = new ListTag();
        for (Refund refund : refunds) {
            CompoundTag entry = new CompoundTag();
            entry.m_128362_("Allocation", refund.allocation());
            entry.m_128359_("Dimension", refund.dimension().toString());
            entry.m_128356_("Pos", refund.pos().m_121878_());
            entry.m_128365_("Item", refund.stack().m_41739_(new CompoundTag()));
            list.add(entry);
        }
        tag.m_128365_("Refunds", list);
        return tag;
    }

    private static PlaneRefunds load(CompoundTag tag) {
        PlaneRefunds data = new PlaneRefunds();
        // Entries are read back in saved order, so refunds keep their queue order across restarts.
        ListTag list = tag.m_128437_("Refunds", 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag e = list.m_128728_(i);
            data.refunds.add(new Refund(e.m_128342_("Allocation"), ResourceLocation.parse(e.m_128461_("Dimension")),
                    BlockPos.m_122022_(e.m_128454_("Pos")), ItemStack.m_41712_(e.m_128469_("Item"))));
        }
        return data;
    }
}
