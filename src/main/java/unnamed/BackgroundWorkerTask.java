/*
 * A background task bound to one SyncManager; when the worker runs it, it passes that manager to
 * SyncManager's static delayed-task runner.
 */
package unnamed;

import androidx.annotation.WorkerThread;

public final class BackgroundWorkerTask extends BackgroundTask {
    public final SyncManager manager;

    public BackgroundWorkerTask(final SyncManager manager, final MeasurementComponent measurementComponent) {
        super(measurementComponent);
        this.manager = manager;
    }

    @Override
    @WorkerThread
    public final void executeOnWorker() {
        SyncManager.runDelayedTask(this.manager);
    }
}
