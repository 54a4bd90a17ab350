/*
 * Runnable that calls the stored service's O, then s with the stored task, then N, always in that
 * order, on whichever thread runs it.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzjt;
import com.google.android.gms.measurement.internal.zzkk;

public final class SequencedTaskRunnable implements Runnable {
  public final zzkk service;
  public final Runnable task;
  
  public SequencedTaskRunnable(zzjt actionName, zzkk service, Runnable task) {
    this.service = service;
    this.task = task;
  }
  
  @Override
  public final void run() {
    this.service.O();
    this.service.s(this.task);
    this.service.N();
  }
}
