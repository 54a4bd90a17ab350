/*
 * Runs the listener's continuation on a completed task's result and forwards the outcome to that
 * same listener. Failures or cancellation raised while reading the result or running the
 * continuation go straight to the listener. Otherwise the task the continuation returns gets the
 * listener attached for success, failure and cancellation.
 */
package unnamed;

import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.CancellationException;

public final class TaskContinuationRunnable implements Runnable {
    public final TaskResultListener listener;
    public final Task task;

    public TaskContinuationRunnable(TaskResultListener taskResultListener, Task task) {
        this.listener = taskResultListener;
        this.task = task;
    }

    public final void run() {
        Task then;
        try {
            then = TaskResultListener.getContinuation(this.listener).then(this.task.getResult());
        } catch (RuntimeExecutionException e) {
            // A wrapped Exception cause is unwrapped so the listener sees the underlying error; a
            // cause that is not an Exception, such as an Error, leaves the wrapper itself as the
            // failure.
            if (e.getCause() instanceof Exception) {
                this.listener.onFailure((Exception) e.getCause());
            } else {
                this.listener.onFailure(e);
            }
            return;
        } catch (CancellationException e) {
            this.listener.onCanceled();
            return;
        } catch (Exception e) {
            this.listener.onFailure(e);
            return;
        }
        // A null continuation result is reported as a failure instead of being dereferenced.
        if (then == null) {
            this.listener.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        then.addOnSuccessListener(TaskExecutors.a, this.listener);
        then.addOnFailureListener(TaskExecutors.a, this.listener);
        then.addOnCanceledListener(TaskExecutors.a, this.listener);
    }
}
