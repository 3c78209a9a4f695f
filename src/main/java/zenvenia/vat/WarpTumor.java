/*
 * Moves a player's warp into a counter kept in the player's persistent data, and later gives it
 * back. absorb reads the warp from KnowledgeSavedData, adds it to the counter and sets the warp to
 * 0. release adds the counter back to the warp and removes it. Both do nothing for players that
 * are not server players.
 */
package zenvenia.vat;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

import tc4revival.research.KnowledgeSavedData;

/** The warped tumor holds the player's warp in a counter under SelfInfusions.DATA until released. */
public final class WarpTumor {
    static final String KEY = "TumorWarp";

    private WarpTumor() {}

    /** Moves all of the player's warp into the counter; a second call finds no warp left to move. */
    public static void absorb(Player player) {
        if (!(player instanceof ServerPlayer serverPlayer)) return;
        var knowledge = KnowledgeSavedData.get(serverPlayer.m_20194_());
        int warp = knowledge.warp(serverPlayer.m_20148_());
        // With no warp nothing is written, so a second call leaves the counter as it was.
        if (warp <= 0) return;
        CompoundTag data = data(player);
        // For example, a warp of 7 with a counter of 3 gives a counter of 10 and a warp of 0.
        data.m_128405_(KEY, data.m_128451_(KEY) + warp);
        // The tag is put back because data() may return a compound that is not yet stored in the
        // persistent data.
        player.getPersistentData().m_128365_(SelfInfusions.DATA, data);
        knowledge.setWarp(serverPlayer.m_20148_(), 0);
    }

    /** Gives the counted warp back and clears the counter. */
    public static void release(Player player) {
        // With no SelfInfusions.DATA tag nothing was absorbed, so release stops early.
        if (!(player instanceof ServerPlayer serverPlayer) || !player.getPersistentData().m_128441_(SelfInfusions.DATA)) return;
        CompoundTag data = data(player);
        int held = data.m_128451_(KEY);
        if (held <= 0) return;
        var knowledge = KnowledgeSavedData.get(serverPlayer.m_20194_());
        knowledge.setWarp(serverPlayer.m_20148_(), knowledge.warp(serverPlayer.m_20148_()) + held);
        // The key is removed in place, since the check above shows the tag is already stored.
        data.m_128473_(KEY);
    }

    private static CompoundTag data(Player player) {
        return player.getPersistentData().m_128469_(SelfInfusions.DATA);
    }
}
