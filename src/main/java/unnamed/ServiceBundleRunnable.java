/*
 * Runnable capturing a zzhh and a Bundle so that zzhh.b(service, bundle) runs later, on whichever
 * thread executes it.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzhh;

public final class ServiceBundleRunnable implements Runnable {
    public final zzhh service;
    public final Bundle bundle;

    public ServiceBundleRunnable(zzhh service, Bundle bundle) {
        this.service = service;
        this.bundle = bundle;
    }

    @Override
    public final void run() {
        zzhh.b(service, this.bundle);
    }
}
