/*
 * Runnable that passes its stored WakeLock and 0 to WakeLock.d when run.
 */
package unnamed;

import com.google.android.gms.stats.WakeLock;

public final class WakeLockReleaser implements Runnable {
    public final WakeLock wakeLock;

    public WakeLockReleaser(WakeLock wakeLock) {
        this.wakeLock = wakeLock;
    }

    @Override
    public final void run() {
        WakeLock.d(wakeLock, 0);
    }
}
