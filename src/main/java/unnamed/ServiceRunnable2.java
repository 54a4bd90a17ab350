/*
 * Defers a single call: the service, a zzw listener, a zzao payload and a string are captured at
 * construction. When run, the listener, payload and string are passed in that order to zza on the
 * object returned by service.a.zzw().
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzw;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzao;

public final class ServiceRunnable2 implements Runnable {
    public final AppMeasurementDynamiteService service;
    public final zzw listener;
    public final zzao payload;
    public final String identifier;

    public ServiceRunnable2(AppMeasurementDynamiteService appMeasurementDynamiteService, zzw listener, zzao payload, String str) {
        this.service = appMeasurementDynamiteService;
        this.listener = listener;
        this.payload = payload;
        this.identifier = str;
    }

    @Override
    public final void run() {
        this.service.a.zzw().zza(this.listener, this.payload, this.identifier);
    }
}
