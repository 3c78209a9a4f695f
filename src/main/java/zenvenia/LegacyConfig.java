/*
 * Holds settings as public static fields; pocket() returns pocketPlanes, true unless code changes
 * it.
 */
package zenvenia;

/** The mod's settings that the code reads; each keeps its default until changed. */
public final class LegacyConfig {
    /** Whether primordial pearls may open pocket planes. */
    public static boolean pocketPlanes = true;

    private LegacyConfig() {
    }

    public static boolean pocket() {
        return pocketPlanes;
    }
}
