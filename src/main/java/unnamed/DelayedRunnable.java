/*
 * Holds a progress view and, when run, signals the end of one refresh cycle to that view's
 * listener, if it has one.
 */
package unnamed;

import com.melnofen.mobile.android.bbkit.view.refreshview.loaders.BbKitPullToRefreshProgressView;

/**
 * Posted by BbKitPullToRefreshProgressView once its loading animation has played: tells the
 * view's pull listener that one refresh cycle is complete.
 */
public final class DelayedRunnable implements Runnable {
    public final BbKitPullToRefreshProgressView<?> progressView;

    public DelayedRunnable(BbKitPullToRefreshProgressView<?> progressView) {
        this.progressView = progressView;
    }

    @Override
    public void run() {
        // The listener is read at run time, so one cleared after posting is skipped instead of
        // throwing.
        if (progressView.listener != null) {
            progressView.listener.onOneCycleCompleted();
        }
    }
}
