/*
 * A task that, when run, logs an event with the captured origin, name, params and two flags
 * through whatever zzag.o returns for the outer zzag. It uses the given timestamp, or the
 * inherited field a when that is null.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzag;

public final class LogEventTask extends zzag.b {
    public final zzag outer;
    public final Long timestamp;
    public final String origin;
    public final String name;
    public final Bundle params;
    public final boolean internal;
    public final boolean realtime;

    public LogEventTask(zzag outer, Long timestamp, String origin, String name, Bundle params, boolean internal, boolean realtime) {
        // zzag.b is an inner class, so this qualified call binds the enclosing zzag instance.
        outer.super();
        this.outer = outer;
        this.timestamp = timestamp;
        this.origin = origin;
        this.name = name;
        this.params = params;
        this.internal = internal;
        this.realtime = realtime;
    }

    @Override
    public final void a() throws RemoteException {
        // Falls back to the task's own timestamp when none was given
        long eventTime = this.timestamp == null ? a : this.timestamp;
        // The Long timestamp is unboxed only on the non-null branch, so a null timestamp never
        // causes a NullPointerException.
        zzag.o(this.outer).logEvent(this.origin, this.name, this.params, this.internal, this.realtime, eventTime);
    }
}
