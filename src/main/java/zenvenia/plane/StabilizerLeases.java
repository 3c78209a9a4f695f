/*
 * Tracks one lease end per stabilizer key and counts the ones still live.
 */
package zenvenia.plane;

import java.util.HashMap;
import java.util.Map;

/** Beam leases by stabilizer key; a lease outlives the 5-tick renewal so a live beam never lapses. Not saved. */
public final class StabilizerLeases {
    static final long LEASE_TICKS = 12L;
    private final Map<String, Long> expiry = new HashMap<>();

    public void renew(String controller, long tick) {
        // A lease renewed at tick 100 ends at 112, so it counts as live through tick 111.
        expiry.put(controller, tick + LEASE_TICKS);
    }

    public void remove(String controller) {
        expiry.remove(controller);
    }

    /** Live leases at this game time; lapsed ones are dropped. */
    public int count(long now) {
        // Expired entries are removed only here, when counting.
        expiry.values().removeIf(end -> end <= now);
        return expiry.size();
    }
}
