/*
 * Chains a continuation that itself returns a Task onto a finished task. onComplete posts a
 * ContinuationRunnable holding this object and the finished task to the executor. The three
 * listener callbacks copy a success value, a failure or a cancellation into completionSource, so
 * whichever task this object listens to decides how the completion source ends. The static
 * accessors expose the continuation and the completion source from outside.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class TaskContinuationListener<TResult, TContinuationResult> implements OnCanceledListener, OnFailureListener, OnSuccessListener<TContinuationResult>, TaskCompletionListener<TResult> {
    public final Continuation<TResult, Task<TContinuationResult>> continuation;

    public final Executor executor;

    public final TaskCompletionSource<TContinuationResult> completionSource;

    public TaskContinuationListener(@NonNull Executor executor, @NonNull Continuation<TResult, Task<TContinuationResult>> continuation, @NonNull TaskCompletionSource<TContinuationResult> taskCompletionSource) {
        this.executor = executor;
        this.continuation = continuation;
        this.completionSource = taskCompletionSource;
    }

    public static Continuation continuationOf(TaskContinuationListener listener) {
        return listener.continuation;
    }

    public static TaskCompletionSource completionSourceOf(TaskContinuationListener listener) {
        return listener.completionSource;
    }

    @Override
    public final void cancel() {
        // cancel is required by TaskCompletionListener but is not supported here; calling it
        // always throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onCanceled() {
        this.completionSource.setCanceled();
    }

    @Override
    public final void onFailure(@NonNull Exception exc) {
        this.completionSource.setFailure(exc);
    }

    @Override
    public final void onSuccess(TContinuationResult tcontinuationresult) {
        this.completionSource.setSuccess(tcontinuationresult);
    }

    @Override
    public final void onComplete(@NonNull Task<TResult> task) {
        // Work for the completed task is posted to the given executor instead of running on the
        // thread that completed it.
        this.executor.execute(new ContinuationRunnable(this, task));
    }
}
