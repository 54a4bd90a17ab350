package unnamed;

import com.google.android.gms.tasks.Task;

/**
 * Passes the exception of a failed task to the holder's failure listener, if one is set.
 */
public final class TaskFailureRunnable implements Runnable {
    public final FailureListenerHolder holder;
    public final Task task;

    public TaskFailureRunnable(FailureListenerHolder holder, Task task) {
        this.holder = holder;
        this.task = task;
    }

    @Override
    public final void run() {
        FailureListenerHolder holder = this.holder;
        Task task = this.task;
        // The listener is read under the holder's lock, so it cannot be cleared between the null
        // check and the call.
        Object lock = FailureListenerHolder.getLock(holder);
        synchronized (lock) {
            if (FailureListenerHolder.getListener(holder) != null) {
                // Passes the task's exception as it stands; for a task that did not fail this may
                // be null.
                FailureListenerHolder.getListener(holder).onFailure(task.getException());
            }
        }
    }
}
