/*
 * Holds a plane's aspect amounts in a private insertion-ordered map and derives the plane's tint
 * from them as an amount-weighted average of the aspect colours.
 */
package zenvenia.plane;

import java.util.LinkedHashMap;
import java.util.function.ToIntFunction;

/** What a pocket plane is made from: the rift's aspect amounts, in the rift's order. */
public final class PlaneParameters {
    private final LinkedHashMap<String, Integer> amounts;

    public PlaneParameters(LinkedHashMap<String, Integer> amounts) {
        // The map is rebuilt here, so later changes to the caller's map do not reach the plane.
        this.amounts = new LinkedHashMap<>(amounts);
    }

    /** The amount-weighted mean colour of the aspects; white when there are none. */
    public int color(ToIntFunction<String> aspectColor) {
        long r = 0, g = 0, b = 0, total = 0;
        for (var entry : amounts.entrySet()) {
            // Negative amounts count as zero, so they add neither colour nor weight.
            int amount = Math.max(0, entry.getValue());
            int rgb = aspectColor.applyAsInt(entry.getKey());
            r += (long) (rgb >> 16 & 0xFF) * amount;
            g += (long) (rgb >> 8 & 0xFF) * amount;
            b += (long) (rgb & 0xFF) * amount;
            total += amount;
        }
        if (total == 0) return 0xFFFFFF;
        // Each channel is the weighted mean, truncated. Red 0xFF0000 with amount 1 and blue
        // 0x0000FF with amount 3 gives r 255/4 = 63 and b 765/4 = 191, so 0x3F00BF.
        return (int) (r / total) << 16 | (int) (g / total) << 8 | (int) (b / total);
    }
}
