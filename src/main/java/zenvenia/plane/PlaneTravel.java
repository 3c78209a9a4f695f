/*
 * Carries entities between the world and a pocket plane through a bound rift. touch works out the
 * direction from the level the touching rift is in. Outside the pocket dimension it sends entities
 * into the plane, placing and binding the arrival rift on first use; inside it, it sends them back
 * beside the origin. move then teleports players directly and re-creates other entities in the
 * target level.
 */
package zenvenia.plane;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

import zenvenia.Horizons;

/**
 * Moves what touches a bound rift: from the world into its plane, next to the plane's arrival
 * rift, and from the arrival rift back beside the origin rift.
 */
public final class PlaneTravel {
    private PlaneTravel() {
    }

    public static void touch(VortexEntity vortex, PocketPlanes.Plane plane, ServerLevel level) {
        boolean inPlane = level.m_46472_().m_135782_().equals(PocketPlanes.DIMENSION);
        ServerLevel target = level.m_7654_().m_129880_(ResourceKey.m_135785_(Registries.f_256858_,
                inPlane ? plane.origin().dimension() : PocketPlanes.DIMENSION));
        // The target level is not available, so nothing moves.
        if (target == null) return;
        BlockPos rift = inPlane ? plane.origin().pos() : plane.center().m_6630_(2);
        // The arrival rift is placed and bound to the plane only when entering and no rift block
        // entity stands there yet.
        if (!inPlane && !(target.m_7702_(rift) instanceof VortexEntity)) {
            target.m_7731_(rift, Horizons.VORTEX.get().m_49966_(), 3);
            if (target.m_7702_(rift) instanceof VortexEntity arrival) arrival.bindPlane(plane, true);
        }
        // Travellers land two blocks east of the rift they arrive by, on the floor in the plane.
        BlockPos landing = inPlane ? rift.m_7918_(2, 0, 0) : plane.center().m_7918_(2, 1, 0);
        // Only entities inside the rift's own block cell are carried; entities ruled out by the
        // two checks below are left behind.
        for (Entity entity : level.m_45933_(null, new AABB(vortex.m_58899_()))) {
            if (!entity.m_6084_() || entity.m_20159_()) continue;
            move(entity, target, landing.m_123341_() + .5, landing.m_123342_(), landing.m_123343_() + .5);
        }
    }

    private static void move(Entity entity, ServerLevel target, double x, double y, double z) {
        if (entity instanceof ServerPlayer player) {
            player.m_8999_(target, x, y, z, player.m_146908_(), player.m_146909_());
            return;
        }
        // Non-players are written to a tag, re-created from their type in the target level and
        // loaded from that tag. Any failed step returns early with the original untouched.
        CompoundTag save = new CompoundTag();
        if (!entity.m_20223_(save)) return;
        Entity copy = entity.m_6095_().m_20615_(target);
        if (copy == null) return;
        copy.m_20258_(save);
        copy.m_7678_(x, y, z, entity.m_146908_(), entity.m_146909_());
        // The original is removed only after the copy has joined the target level, so a refused
        // copy never loses the entity.
        if (target.m_7967_(copy)) entity.m_146870_();
    }
}
