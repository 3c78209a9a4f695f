/*
 * Models the soulforge's counters: bits become souls, each bit costs energy, and essentia tops the
 * energy up. accept and addEssentia take only what room and the energy cap allow, and report how
 * much they took. load clamps saved values into range.
 */
package zenvenia.soul;

/**
 * The soulforge's store: bits build into souls, each bit paid with energy, and cognitio essentia
 * refills the energy.
 */
public final class SoulAssembly {
    // One soul sand's 1200 bits make a soul, up to a stack of 64 souls; each
    // bit costs one energy; one essentia gives 1000 energy, and the cap of 4000 leaves room for one
    // more essentia below 3000.
    private static final int BITS_PER_SOUL = 1200;
    private static final int MAX_SOULS = 64;
    private static final int ENERGY_PER_ESSENTIA = 1000;
    private static final int MAX_ENERGY = 4000;

    private int bits;
    private int souls;
    private int energy;

    public int souls() {
        return souls;
    }

    public int bits() {
        return bits;
    }

    public int energy() {
        return energy;
    }

    /** Bits it can take now: 0 when the souls are full or there is no energy. */
    public int room() {
        // Room is the smaller of the energy and the bits left before 64 souls. At 63 souls, 1000
        // bits and 4000 energy it is 1200 - 1000 = 200.
        return souls >= MAX_SOULS ? 0 : Math.max(0, Math.min(energy, (MAX_SOULS - souls) * BITS_PER_SOUL - bits));
    }

    public int accept(int offered) {
        int taken = Math.min(Math.max(offered, 0), room());
        energy -= taken;
        bits += taken;
        // Whole souls roll out of the bits: 1100 bits plus 200 taken gives one soul and 100 bits
        // left.
        souls += bits / BITS_PER_SOUL;
        bits %= BITS_PER_SOUL;
        return taken;
    }

    /** Takes whole essentia while it fits under MAX_ENERGY and returns how many it took. */
    public int addEssentia(int amount) {
        // Only whole essentia count: at 2999 energy one fits (1001 / 1000), at 3001 none does.
        int added = Math.min(Math.max(amount, 0), (MAX_ENERGY - energy) / ENERGY_PER_ESSENTIA);
        energy += added * ENERGY_PER_ESSENTIA;
        return added;
    }

    public void takeSoul() {
        // Taking from an empty store does nothing.
        souls = Math.max(0, souls - 1);
    }

    public void load(int bits, int souls, int energy) {
        this.bits = Math.max(0, Math.min(BITS_PER_SOUL - 1, bits));
        this.souls = Math.max(0, Math.min(MAX_SOULS, souls));
        this.energy = Math.max(0, Math.min(MAX_ENERGY, energy));
    }
}
