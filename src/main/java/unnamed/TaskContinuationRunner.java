/*
 * Runnable that runs the listener's continuation on a task and settles the listener's task source
 * with the outcome: canceled, an exception, or the continuation's result.
 */
package unnamed;

import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;

public final class TaskContinuationRunner implements Runnable {
    public final Task task;
    public final ExecutorContinuationListener listener;

    public TaskContinuationRunner(ExecutorContinuationListener executorContinuationListener, Task task) {
        this.listener = executorContinuationListener;
        this.task = task;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // A canceled task never reaches the continuation.
        if (this.task.isCanceled()) {
            ExecutorContinuationListener.getTaskSource(this.listener).setCanceled();
            return;
        }
        Object then;
        try {
            then = ExecutorContinuationListener.getContinuation(this.listener).then(this.task);
        } catch (RuntimeExecutionException e) {
            // Unwrapping hands the source the original failure; a cause that is not an Exception,
            // or is null, keeps the wrapper instead.
            if (e.getCause() instanceof Exception) {
                ExecutorContinuationListener.getTaskSource(this.listener).setException((Exception) e.getCause());
            } else {
                ExecutorContinuationListener.getTaskSource(this.listener).setException(e);
            }
            // Each early return stops setResult below from settling the source a second time.
            return;
        } catch (Exception e2) {
            ExecutorContinuationListener.getTaskSource(this.listener).setException(e2);
            return;
        }
        ExecutorContinuationListener.getTaskSource(this.listener).setResult(then);
    }
}
