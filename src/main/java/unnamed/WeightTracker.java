/*
 * Keeps a weight per string key. updateWeight stores 1.0 for ordinary results, or (completed + 1)
 * / total for progress results; reset stores 0; getWeight reads a weight back, giving 0 for
 * unknown keys. All three methods synchronize on the tracker, so they never interleave.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class WeightTracker {
    public final Map<String, Double> weights = new HashMap<>();

    public final synchronized double updateWeight(String key, ResultBase resultBase) {
        double d = 1.0d;
        if (resultBase instanceof ProgressResult) {
            ProgressResult result = (ProgressResult) resultBase;
            // The division is done in double: completed 2 with total 4 gives 0.75, and a total of
            // 0 gives an infinite or NaN value rather than throwing.
            d = (result.completed + 1.0d) / result.total;
        }
        // Any earlier weight for the same key is replaced.
        this.weights.put(key, d);
        return d;
    }

    public final synchronized void reset(String key) {
        this.weights.put(key, 0.0d);
    }

    public final synchronized double getWeight(String key) {
        Double d = this.weights.get(key);
        // An unknown key reads as 0, the same value reset stores, so a reset key and an unseen key
        // look alike.
        if (d == null) {
            return 0.0d;
        }
        return d;
    }
}
