/*
 * Computes a value on the running thread, stores it in the shared AtomicReference, and wakes a
 * thread waiting on that reference.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzhh;

import java.util.concurrent.atomic.AtomicReference;

public final class ServiceResultRunnable2 implements Runnable {
    public final zzhh service;
    public final AtomicReference result;

    public ServiceResultRunnable2(zzhh zzhhVar, AtomicReference atomicReference) {
        this.service = zzhhVar;
        this.result = atomicReference;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // notify needs the reference's monitor, so the set happens inside it. finally wakes a
        // waiter even when the computation throws, and then the previous value stays in place.
        synchronized (this.result) {
            try {
                this.result.set(this.service.zzt().g(this.service.zzg().b()));
            } finally {
                this.result.notify();
            }
        }
    }
}
