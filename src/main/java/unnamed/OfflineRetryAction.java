/*
 * Generic retry action that wraps any reload given as a Runnable.
 */
package unnamed;

import com.melnofen.android.base.mvp.OfflineMsgViewer;

/**
 * Retry of an offline message that runs the load given by its caller again.
 */
public class OfflineRetryAction implements OfflineMsgViewer.RetryAction {
    public final Runnable reload;

    public OfflineRetryAction(Runnable reload) {
        this.reload = reload;
    }

    @Override
    public void retry() {
        // Runs on the caller's thread; a null reload fails here, not at construction.
        this.reload.run();
    }
}
