/*
 * Runnable that passes a Bundle of parameters and a zzn value to the zzer service obtained from
 * the owner through zzis.p. When there is no service, or the call throws RemoteException, the same
 * failure text goes to the owner's zzr().zzf().zza; in the second case the exception goes with it.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzer;
import com.google.android.gms.measurement.internal.zzis;
import com.google.android.gms.measurement.internal.zzn;

public final class DefaultEventParamsSender implements Runnable {
    public final Bundle parameters;
    public final zzn info;
    public final zzis owner;

    public DefaultEventParamsSender(zzis owner, Bundle bundle, zzn info) {
        this.owner = owner;
        this.parameters = bundle;
        this.info = info;
    }

    @Override
    public final void run() {
        zzer service = zzis.p(this.owner);
        if (service == null) {
            this.owner.zzr().zzf().zza("Failed to send default event parameters to service");
            return;
        }
        try {
            service.zza(this.parameters, this.info);
        } catch (RemoteException e) {
            this.owner.zzr().zzf().zza("Failed to send default event parameters to service", e);
        }
    }
}
