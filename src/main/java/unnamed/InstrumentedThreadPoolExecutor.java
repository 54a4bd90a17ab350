/*
 * Thread pool that runs tasks on at most one thread, lets an idle thread end after 30 units of the
 * given TimeUnit, and passes every submitted Runnable through zzm.zza().zza before queueing it.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzm;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class InstrumentedThreadPoolExecutor extends ThreadPoolExecutor {
  // The pool sizes and keep-alive time are fixed; the passed values are ignored.
  public InstrumentedThreadPoolExecutor(FirebaseAnalytics analytics, int corePoolSize, int maxPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> queue) {
    super(0, 1, 30L, unit, queue);
  }
  
  @Override
  public final void execute(Runnable runnable) {
    // The pool queues and runs the Runnable returned by that call, not the caller's own.
    super.execute(zzm.zza().zza(runnable));
  }
}
