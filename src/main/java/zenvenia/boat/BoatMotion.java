/*
 * Adds the forward rowing push to a boat's horizontal motion, leaving it unchanged when not rowing
 * forward.
 */
package zenvenia.boat;

/** The extra push these boats get from rowing forward, on top of the vanilla paddling. */
public final class BoatMotion {
    public record Row(double x, double z) {}

    // Rowing forward adds 0.02 a tick along the facing (0.01 for the heavier metal
    // boat); momentum then carries it, so both outrun a vanilla boat.
    public static Row row(boolean metal, double dx, double dz, float yawDeg, boolean forward) {
        if (!forward) return new Row(dx, dz);
        double push = metal ? 0.01 : 0.02;
        double yaw = Math.toRadians(yawDeg);
        // At yaw 90 the wooden boat's x falls by 0.02 and z barely changes.
        return new Row(dx - Math.sin(yaw) * push, dz + Math.cos(yaw) * push);
    }

    private BoatMotion() {}
}
