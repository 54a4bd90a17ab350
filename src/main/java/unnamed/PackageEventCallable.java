/*
 * Callable that, on call, first runs O on the object from zzge.a(service), then passes the
 * request's zza value, the package name and the event name to P on the object from zze(),
 * returning that result; the two steps always run in this order.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzge;
import com.google.android.gms.measurement.internal.zzn;

import java.util.concurrent.Callable;

public final class PackageEventCallable implements Callable {
    public final zzge service;
    public final zzn request;
    public final String packageName;
    public final String eventName;

    public PackageEventCallable(zzge service, zzn request, String packageName, String eventName) {
        this.service = service;
        this.request = request;
        this.packageName = packageName;
        this.eventName = eventName;
    }

    @Override
    public final Object call() throws Exception {
        zzge.a(service).O();
        return zzge.a(service).zze().P(request.zza, this.packageName, this.eventName);
    }
}
