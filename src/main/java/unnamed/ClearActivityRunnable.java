package unnamed;

import android.app.Activity;

/**
 * Clears the tracker's activity only if no other activity was set in the meantime. The comparison
 * is by reference.
 */
public class ClearActivityRunnable implements Runnable {
    public final ActivityTracker tracker;
    public final Activity activity;

    public ClearActivityRunnable(ActivityTracker tracker, Activity activity) {
        this.tracker = tracker;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Only clear when the tracked activity is still the one this runnable was made for.
        if (ActivityTracker.getActivity(this.tracker) == this.activity) {
            ActivityTracker.setActivity(this.tracker, null);
        }
    }
}
