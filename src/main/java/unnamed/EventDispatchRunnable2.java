/*
 * Runnable that defers one call: when run, on whatever thread executes it, it passes the stored
 * event to the stored dispatcher's zza method.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzhc;
import com.google.android.gms.measurement.internal.zzhh;

public final class EventDispatchRunnable2 implements Runnable {
  public final zzhh dispatcher;
  public final zzhc event;
  
  public EventDispatchRunnable2(zzhh dispatcher, zzhc event) {
    this.dispatcher = dispatcher;
    this.event = event;
  }
  
  @Override
  public final void run() {
    this.dispatcher.zza(this.event);
  }
}
