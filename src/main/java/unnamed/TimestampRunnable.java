/*
 * Runnable that captures a zzjw and a long timestamp so zzjw.c(service, timestamp) runs later on
 * whichever thread executes it.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzjw;

public final class TimestampRunnable implements Runnable {
    public final zzjw service;
    public final long timestamp;

    public TimestampRunnable(zzjw service, long timestamp) {
        this.service = service;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        zzjw.c(this.service, this.timestamp);
    }
}
