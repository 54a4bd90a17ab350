package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/**
 * Runs a continuation on the given executor once the observed task completes.
 *
 * @param <TResult> the result type of the observed task.
 * @param <TContinuationResult> the result type of the continuation task.
 */
public final class ExecutorContinuationListener<TResult, TContinuationResult>
        implements TaskCompletionListener<TResult> {

    /**
     * The continuation always runs on this executor, never on the thread that completed the task.
     */
    public final Executor executor;

    public final Continuation<TResult, TContinuationResult> continuation;

    public final ContinuationTask<TContinuationResult> taskSource;

    public ExecutorContinuationListener(@NonNull Executor executor,
                                 @NonNull Continuation<TResult, TContinuationResult> continuation,
                                 @NonNull ContinuationTask<TContinuationResult> taskSource) {
        this.executor = executor;
        this.continuation = continuation;
        this.taskSource = taskSource;
    }

    /**
     * Static accessors let TaskContinuationRunner read the fields of a given listener.
     */
    public static ContinuationTask getTaskSource(ExecutorContinuationListener listener) {
        return listener.taskSource;
    }

    public static Continuation getContinuation(ExecutorContinuationListener listener) {
        return listener.continuation;
    }

    /**
     * This listener cannot be cancelled, so cancel always throws.
     */
    @Override
    public final void cancel() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onComplete(@NonNull final Task<TResult> task) {
        // A new runner is queued for each completion, so a second completion schedules the
        // continuation again.
        executor.execute(new TaskContinuationRunner(this, task));
    }
}
