/*
 * Runnable that, under the zzjn object's lock, calls zzjn.a with false and then, unless
 * zzjnVar.c.zzab() returns true, logs "Connected to service" and passes the service to
 * zzjnVar.c.zza.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzer;
import com.google.android.gms.measurement.internal.zzjn;

public final class ServiceConnectedRunnable implements Runnable {
    public final zzjn connection;
    public final zzer service;

    public ServiceConnectedRunnable(zzjn zzjnVar, zzer zzerVar) {
        this.connection = zzjnVar;
        this.service = zzerVar;
    }

    @Override // java.lang.Runnable
    public final void run() {
        zzjn zzjnVar = this.connection;
        zzer zzerVar = this.service;
        // Holding this monitor makes the flag change and the check-then-hand-over a single step
        // for any other code that synchronizes on the same object.
        synchronized (zzjnVar) {
            zzjn.a(zzjnVar, false);
            if (!zzjnVar.c.zzab()) {
                zzjnVar.c.zzr().zzx().zza("Connected to service");
                zzjnVar.c.zza(zzerVar);
            }
        }
    }
}
