/*
 * Implementers keep one lease per controller key, renewed with the current game tick and removed
 * explicitly.
 */
package zenvenia.plane;

/** A block entity that vortex stabilizers hold open by renewing a lease per stabilizer. */
public interface StabilizedRift {
    void renewStabilizer(String controller, long tick);

    void removeStabilizer(String controller);
}
