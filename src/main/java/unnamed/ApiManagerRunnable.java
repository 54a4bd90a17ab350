/*
 * Wraps a GoogleApiManager.zaa so that running this, on any thread or executor, calls the static
 * zaa.r with that manager.
 */
package unnamed;

import com.google.android.gms.common.api.internal.GoogleApiManager;

public final class ApiManagerRunnable implements Runnable {
  public final GoogleApiManager.zaa manager;

  public ApiManagerRunnable(GoogleApiManager.zaa manager) {
    this.manager = manager;
  }

  @Override
  public final void run() {
    GoogleApiManager.zaa.r(this.manager);
  }
}
