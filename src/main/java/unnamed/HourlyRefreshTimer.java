/*
 * Records a mark on the clock's elapsed realtime and reports expiry once an hour has passed since
 * it. A zero mark, from construction or reset, counts as expired at once.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.Clock;

public final class HourlyRefreshTimer {
    public final Clock clock;
    public long lastMarkTime;

    public HourlyRefreshTimer(Clock clock) {
        Preconditions.checkNotNull(clock);
        this.clock = clock;
    }

    public final void markNow() {
        this.lastMarkTime = this.clock.elapsedRealtime();
    }

    // Expires one hour after the last mark; the argument is not consulted.
    public final boolean isExpired(long hourRefresh) {
        if (this.lastMarkTime == 0) {
            return true;
        }
        // 3600000 ms is one hour: with a mark at 1000, expiry starts at 3601000.
        return this.clock.elapsedRealtime() - this.lastMarkTime >= 3600000L;
    }

    public final void reset() {
        this.lastMarkTime = 0;
    }
}
