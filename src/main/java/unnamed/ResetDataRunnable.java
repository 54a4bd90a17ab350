/*
 * Runnable that gets a connector from zzis.p and calls zzd on it with the stored app info, logging
 * through zzr().zzf() when there is no connector or the remote call fails.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzer;
import com.google.android.gms.measurement.internal.zzis;
import com.google.android.gms.measurement.internal.zzn;

public final class ResetDataRunnable implements Runnable {
    public final zzis service;
    public final zzn appInfo;

    public ResetDataRunnable(zzis service, zzn appInfo) {
        this.service = service;
        this.appInfo = appInfo;
    }

    @Override
    public final void run() {
        zzer connector = zzis.p(service);
        if (connector == null) {
            service.zzr().zzf().zza("Failed to reset data on the service: not connected to service");
        } else {
            try {
                connector.zzd(this.appInfo);
            } catch (RemoteException e) {
                service.zzr().zzf().zza("Failed to reset data on the service: remote exception", e);
            }

            // Reached after a RemoteException as well, since the catch does not return; skipped
            // only when the connector is null.
            zzis.q(service);
        }
    }
}
