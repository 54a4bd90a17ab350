/*
 * Debounces taps by holding a lock for a fixed window, 3000 ms by default. The first call returns
 * false and starts the window; calls during the window return true. A view passed in is disabled
 * for the window and enabled again when the posted runnable clears the lock.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.os.Handler;
import android.view.View;

public class BbKitDoubleTapChecker {

    /**
     * The no-argument Handler binds to the constructing thread's Looper, so the checker must be
     * created on a thread that has one, typically the main thread.
     */
    public final Handler handler = new Handler();
    public boolean tapInProgress;
    public final long delayMillis;
    public View disabledView;

    public BbKitDoubleTapChecker() {
        this(3000);
    }

    public boolean isMultipleTap() {
        return isMultipleTap(null);
    }

    public BbKitDoubleTapChecker(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    public boolean isMultipleTap(View view) {
        if (tapInProgress) {
            return true;
        }
        tapInProgress = true;

        if (view != null) {
            // Only the latest view is remembered; a later call without a view keeps this
            // reference, and the runnable re-enables it again.
            disabledView = view;
            view.setEnabled(false);
        }

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tapInProgress = false;
                if (disabledView != null) {
                    disabledView.setEnabled(true);
                }
            }
        }, delayMillis);
        return false;
    }
}
