/*
 * Holder of a Clock and a per-Priority map of config values, with equality, hashing and a readable
 * string built from those two fields.
 */
package unnamed;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.time.Clock;

import java.util.Map;
import java.util.Objects;

public final class SchedulerConfigImpl extends SchedulerConfig {
    public final Clock clock;
    public final Map<Priority, SchedulerConfig.ConfigValue> values;

    public SchedulerConfigImpl(Clock clock, Map<Priority, SchedulerConfig.ConfigValue> values) {
        // A null clock or map throws NullPointerException naming the field, so later methods
        // dereference both without checks.
        Objects.requireNonNull(clock, "Null clock");
        this.clock = clock;
        Objects.requireNonNull(values, "Null values");
        this.values = values;
    }

    @Override
    public Clock getClock() {
        return clock;
    }

    @Override
    public Map<Priority, SchedulerConfig.ConfigValue> getValues() {
        return values;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any SchedulerConfig, comparing through its getters, so another implementation
        // with equal clock and values counts as equal.
        if (o instanceof SchedulerConfig) {
            SchedulerConfig config = (SchedulerConfig) o;
            return clock.equals(config.getClock()) && values.equals(config.getValues());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Built only from the two fields that equals compares.
        return (clock.hashCode() ^ 0xf4243) * 1000003 ^ values.hashCode();
    }

    @Override
    public String toString() {
        return "SchedulerConfig{clock=" + clock + ", values=" + values + "}";
    }
}
