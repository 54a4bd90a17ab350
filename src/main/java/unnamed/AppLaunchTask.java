/*
 * Runnable that sends the stored zzn to the zzer obtained from zzis.p, then makes three more calls
 * on the zzis in a fixed order.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzer;
import com.google.android.gms.measurement.internal.zzis;
import com.google.android.gms.measurement.internal.zzn;

public final class AppLaunchTask implements Runnable {
    public final zzn metadata;
    public final zzis service;

    public AppLaunchTask(zzis service, zzn metadata) {
        this.service = service;
        this.metadata = metadata;
    }

    @Override
    public final void run() {
        zzer remoteService = zzis.p(this.service);
        // With no remote, the task logs a message and returns, so none of the later calls run.
        if (remoteService == null) {
            this.service.zzr().zzf().zza("Discarding data. Failed to send app launch");
            return;
        }
        try {
            remoteService.zza(this.metadata);
            this.service.zzj().zzad();
            this.service.e(remoteService, null, this.metadata);
            zzis.q(this.service);
        } catch (RemoteException e) {
            this.service.zzr().zzf().zza("Failed to send app launch to the service", e);
        }
    }
}
