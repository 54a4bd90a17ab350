/*
 * Interface exposing a count, an enabled flag and a zzjj config.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzjj;

public interface ValueHolder {
  int getCount();

  boolean isEnabled();

  zzjj getConfig();
}
