/*
 * Counts a rift's ticks and switches it from open to collapsing. The owner calls tick once per
 * tick and uses its result and ready to decide the rift's state.
 */
package zenvenia.plane;

/**
 * A rift's age: it opens over 50 ticks and, once collapsing, closes over 25. An open rift that no
 * stabilizer beam holds (and that is not held otherwise) starts to collapse once it has lived
 * {@link #LIFESPAN} ticks.
 */
public final class RiftLifetime {
    static final int OPENING = 50;
    static final int CLOSING = 25;
    static final int LIFESPAN = 1200;
    private int count;
    private boolean collapsing;

    public RiftLifetime() {
        this(0, false);
    }

    public RiftLifetime(int count, boolean collapsing) {
        // A negative saved count starts at 0.
        this.count = Math.max(0, count);
        this.collapsing = collapsing;
    }

    public int count() { return count; }

    public boolean collapsing() { return collapsing; }

    public boolean ready() { return count >= OPENING && !collapsing; }

    /** Advances one tick; true on the tick the collapse completes. */
    public boolean tick(int beams, boolean hold) {
        count++;
        // The count restarts at 0 when collapse begins, so this is true exactly 25 ticks later.
        if (collapsing) return count == CLOSING;
        // An unheld rift with no beams reaches 1200 on its 1200th tick and starts collapsing on
        // that tick.
        if (!hold && beams <= 0 && count >= LIFESPAN) {
            collapsing = true;
            count = 0;
        }
        return false;
    }
}
