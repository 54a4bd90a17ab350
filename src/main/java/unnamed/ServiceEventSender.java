/*
 * A Runnable that sends one measurement event's parameters and name to a bound service for
 * bundling, then hands the bundle bytes to a callback. The service is fetched through zzis.p. When
 * no service is available, or the call throws RemoteException, a message is logged and no bundle
 * is produced. The finally block passes the outcome to the callback through zzp in every case.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzw;
import com.google.android.gms.measurement.internal.zzao;
import com.google.android.gms.measurement.internal.zzer;
import com.google.android.gms.measurement.internal.zzis;

public final class ServiceEventSender implements Runnable {
    public final zzw bundleCallback;
    public final String eventName;
    public final zzis measurementService;
    public final zzao eventParams;

    public ServiceEventSender(final zzis measurementService, final zzao eventParams, final String eventName, final zzw bundleCallback) {
        super();
        this.measurementService = measurementService;
        this.eventParams = eventParams;
        this.eventName = eventName;
        this.bundleCallback = bundleCallback;
    }

    @Override
    public final void run() {
        byte[] bundle = null;

        try {
            final zzer service = zzis.p(this.measurementService);
            if (service == null) {
                this.measurementService.zzr().zzf().zza("Discarding data. Failed to send event to service to bundle");
                // Returning here still runs the finally block, so the callback is called even when
                // no service is bound.
                return;
            }
            bundle = service.zza(this.eventParams, this.eventName);
            // This is reached only when zza returns without throwing; a RemoteException skips it
            // and goes straight to the logging branch.
            zzis.q(this.measurementService);
        }
        catch (RemoteException ex) {
            this.measurementService.zzr().zzf().zza("Failed to send event to the service to bundle", ex);
        }
        finally {
            // The callback always receives a result, null when nothing was bundled.
            this.measurementService.zzp().zza(this.bundleCallback, bundle);
        }
    }
}
