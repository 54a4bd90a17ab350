/*
 * Runnable that defers one call, the static GoogleApiManager.zaa.q on the stored callback, until
 * some executor or handler runs it.
 */
package unnamed;

import com.google.android.gms.common.api.internal.GoogleApiManager;

public final class ManagerReleaseRunnable implements Runnable {
    public final GoogleApiManager.zaa callback;

    public ManagerReleaseRunnable(GoogleApiManager.zaa callback) {
      this.callback = callback;
    }

    @Override
    public final void run() {
      GoogleApiManager.zaa.q(this.callback);
    }
}
