/*
 * A cost in essentia. demand checks and adds aspect amounts, missing compares them with a store,
 * and pay subtracts them. VatEntity builds one per attempt, calls missing through its draw step
 * until nothing is missing, and then pays from its held map.
 */
package zenvenia.vat;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import tc4revival.aspect.TCAspects;

/** Essentia a vat infusion asks for: validated aspect tags and amounts, in insertion order. */
public final class VatEssentia {
    private final Map<String, Integer> costs = new LinkedHashMap<>();

    /** Adds the costs; an empty map adds nothing. Throws on an unknown tag or an amount of 0 or less. */
    public void demand(Map<String, Integer> values) {
        for (var entry : values.entrySet()) {
            try {
                // An aspect is known when the catalog's require does not throw, and any failure
                // there is reported as an unknown aspect.
                TCAspects.catalog().require(entry.getKey());
            } catch (RuntimeException e) {
                throw new IllegalArgumentException("Unknown aspect: " + entry.getKey(), e);
            }
            if (entry.getValue() == null || entry.getValue() <= 0)
                throw new IllegalArgumentException("Aspect " + entry.getKey() + " needs an amount above 0, got " + entry.getValue());
        }
        // Merging starts only after every entry has passed, so a bad entry leaves the costs
        // unchanged; demanding {a:2} twice gives a:4.
        values.forEach((tag, amount) -> costs.merge(tag, amount, Integer::sum));
    }

    /** The first demanded aspect that held does not yet cover, or empty when all are covered. */
    public Optional<String> missing(Map<String, Integer> held) {
        // Insertion order decides which aspect counts as first, so aspects are drawn in the order
        // they were first demanded.
        return costs.entrySet().stream().filter(e -> held.getOrDefault(e.getKey(), 0) < e.getValue()).map(Map.Entry::getKey).findFirst();
    }

    /** Takes the demanded amounts out of held. */
    public void pay(Map<String, Integer> held) {
        // A store at or below the cost loses its key instead of keeping 0: with 5 held, a cost of
        // 3 leaves 2, while 3 held minus 3 removes the key.
        costs.forEach((tag, amount) -> { int left = held.getOrDefault(tag, 0) - amount; if (left > 0) held.put(tag, left); else held.remove(tag); });
    }
}
