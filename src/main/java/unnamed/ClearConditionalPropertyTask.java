/*
 * A task that, when run, calls clearConditionalUserProperty with the captured origin, name and
 * params on whatever zzag.o returns for the outer zzag.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzag;

public final class ClearConditionalPropertyTask extends zzag.b {
    public final zzag outer;
    public final String origin;
    public final String name;
    public final Bundle params;

    public ClearConditionalPropertyTask(zzag outer, String origin, String name, Bundle params) {
        // zzag.b is an inner class, so the enclosing zzag instance must be bound by this qualified
        // call.
        outer.super();
        this.outer = outer;
        this.origin = origin;
        this.name = name;
        this.params = params;
    }

    @Override
    public final void a() throws RemoteException {
        zzag.o(this.outer).clearConditionalUserProperty(this.origin, this.name, this.params);
    }
}
