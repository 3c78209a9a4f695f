/*
 * Keeps the registry of pocket planes as saved data, keyed and ordered by id. Each plane is an
 * immutable record: reserve adds one, and progress swaps in a copy with a new stage, cursor and
 * ready flag. Both flag the data as changed. The server reference is set by get, and reserve needs
 * it to reach the pocket dimension and lay the floor at once. Save and load map every record field
 * to a tag entry and back.
 */
package zenvenia.plane;

import java.util.LinkedHashMap;
import java.util.Optional;
import java.util.TreeMap;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.saveddata.SavedData;

/** The pocket planes of a world, by id: each is a region of the pocket dimension 1024 blocks wide. */
public final class PocketPlanes extends SavedData {
    public static final ResourceLocation DIMENSION = ResourceLocation.parse("thaumichorizons:pocket_plane");
    /**
     * Half-width of the floor square, so the floor is 9 by 9 blocks.
     */
    static final int FLOOR_RADIUS = 4;

    /**
     * Where the rift that opened the plane stood; travellers leaving the plane are sent back
     * beside it.
     */
    public record Origin(ResourceLocation dimension, BlockPos pos) {}

    /**
     * stage, cursor and ready track building. reserve leaves a plane at "reserved", 0, false, or
     * moves it to "ready" with the count of floor blocks placed.
     */
    public record Plane(int id, UUID allocation, String name, LinkedHashMap<String, Integer> amounts, int color,
                        long seed, Origin origin, String stage, int cursor, boolean ready) {
        /** The centre of the plane's floor; the arrival rift stands two blocks above it. */
        public BlockPos center() {
            // Planes sit side by side along x with z at 0. Plane 3 has its centre at (3072, 64,
            // 0), so neighbouring floors are 1024 blocks apart.
            return new BlockPos(id * 1024, 64, 0);
        }
    }

    private final TreeMap<Integer, Plane> planes = new TreeMap<>();
    /**
     * Not saved; get sets it each time it hands the data out.
     */
    private MinecraftServer server;

    public static PocketPlanes get(MinecraftServer server) {
        PocketPlanes data = server.m_129783_().m_8895_().m_164861_(PocketPlanes::load, PocketPlanes::new, "thaumichorizons_pocket_planes");
        data.server = server;
        return data;
    }

    public Optional<Plane> get(int id) {
        return Optional.ofNullable(planes.get(id));
    }

    /**
     * Reserves the next id and builds the plane's floor at once, so the plane is ready when the
     * pocket dimension is loaded; otherwise it waits, unbuilt, in the "reserved" stage.
     */
    public Plane reserve(UUID allocation, String name, LinkedHashMap<String, Integer> amounts, int color, long seed, Origin origin) {
        // The new id is one past the highest in use: with planes 0, 1 and 4 the new one is 5.
        int id = planes.isEmpty() ? 0 : planes.lastKey() + 1;
        Plane plane = new Plane(id, allocation, name, new LinkedHashMap<>(amounts), color, seed, origin, "reserved", 0, false);
        planes.put(id, plane);
        m_77762_();
        // Without a server or a loaded pocket dimension, the plane stays unbuilt at "reserved".
        ServerLevel pocket = server == null ? null : server.m_129880_(ResourceKey.m_135785_(Registries.f_256858_, DIMENSION));
        if (pocket != null) {
            int placed = 0;
            // Covers every block of the square at floor height, from -4 to +4 on x and z: 81
            // positions.
            for (BlockPos pos : BlockPos.m_121940_(plane.center().m_7918_(-FLOOR_RADIUS, 0, -FLOOR_RADIUS), plane.center().m_7918_(FLOOR_RADIUS, 0, FLOOR_RADIUS)))
                if (pocket.m_7731_(pos, Blocks.f_50069_.m_49966_(), 3)) placed++;
            // cursor records how many of the 81 placements succeeded.
            progress(id, "ready", placed, true);
        }
        // Reads the map again because progress replaced the record built above.
        return planes.get(id);
    }

    public void progress(int id, String stage, int cursor, boolean ready) {
        Plane p = planes.get(id);
        // Unknown ids are ignored.
        if (p == null) return;
        planes.put(id, new Plane(p.id(), p.allocation(), p.name(), p.amounts(), p.color(), p.seed(), p.origin(), stage, cursor, ready));
        m_77762_();
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        ListTag list = new ListTag();
        for (Plane p : planes.values()) {
            CompoundTag entry = new CompoundTag();
            entry.m_128405_("Id", p.id());
            entry.m_128362_("Allocation", p.allocation());
            entry.m_128359_("Name", p.name());
            CompoundTag amounts = new CompoundTag();
            // Amounts go into a nested tag keyed by aspect name.
            p.amounts().forEach(amounts::m_128405_);
            entry.m_128365_("Aspects", amounts);
            entry.m_128405_("Color", p.color());
            entry.m_128356_("Seed", p.seed());
            entry.m_128359_("OriginDim", p.origin().dimension().toString());
            entry.m_128356_("OriginPos", p.origin().pos().m_121878_());
            entry.m_128359_("Stage", p.stage());
            entry.m_128405_("Cursor", p.cursor());
            entry.m_128379_("Ready", p.ready());
            list.add(entry);
        }
        tag.m_128365_("Planes", list);
        return tag;
    }

    private static PocketPlanes load(CompoundTag tag) {
        PocketPlanes data = new PocketPlanes();
        ListTag list = tag.m_128437_("Planes", 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag e = list.m_128728_(i);
            LinkedHashMap<String, Integer> amounts = new LinkedHashMap<>();
            CompoundTag aspects = e.m_128469_("Aspects");
            // Amounts are rebuilt in the order the nested tag yields its keys.
            for (String key : aspects.m_128431_()) amounts.put(key, aspects.m_128451_(key));
            Plane plane = new Plane(e.m_128451_("Id"), e.m_128342_("Allocation"), e.m_128461_("Name"), amounts, e.m_128451_("Color"),
                    e.m_128454_("Seed"), new Origin(ResourceLocation.parse(e.m_128461_("OriginDim")), BlockPos.m_122022_(e.m_128454_("OriginPos"))),
                    e.m_128461_("Stage"), e.m_128451_("Cursor"), e.m_128471_("Ready"));
            data.planes.put(plane.id(), plane);
        }
        return data;
    }
}
