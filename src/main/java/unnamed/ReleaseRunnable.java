/*
 * When run, calls the static zzin.b with the stored task and a null second argument.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzin;

public final class ReleaseRunnable implements Runnable {
  public final zzin task;
  
  public ReleaseRunnable(zzin task) {
    this.task = task;
  }
  
  @Override
  public final void run() {
    zzin.b(this.task, null);
  }
}
