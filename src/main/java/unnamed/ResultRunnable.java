/*
 * Runnable that stores a value from the zzhh into a shared AtomicReference and then notifies that
 * reference's monitor.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzaq;
import com.google.android.gms.measurement.internal.zzhh;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultRunnable implements Runnable {
  public final zzhh service;
  public final AtomicReference result;

  public ResultRunnable(zzhh service, AtomicReference result) {
    this.service = service;
    this.result = result;
  }

  @Override
  public final void run() {
    // The set and the notify happen while holding the reference's monitor, because notify requires
    // it.
    synchronized (result) {
      try {
        result.set(service.zzt().zzb(service.zzg().b(), zzaq.zzam));
      } finally {
        // Because notify sits in finally, a thread waiting on the reference is woken even if the
        // lookup throws.
        result.notify();
      }
    }
  }
}
