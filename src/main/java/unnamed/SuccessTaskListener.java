/*
 * Forwards a successful Task to an OnSuccessListener on the given executor, and cancel can drop
 * the listener first. onComplete ignores unsuccessful tasks, checks under the lock that the
 * listener has not been cleared, and then gives a SuccessDispatchRunnable to the executor. Static
 * getters expose the lock and the listener.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

public final class SuccessTaskListener<TResult> implements TaskCompletionListener<TResult> {
    public final Executor executor;
    public final Object lock = new Object();
    /**
     * cancel sets this to null; it is read and written only while holding lock.
     */
    @GuardedBy("mLock")
    public OnSuccessListener<? super TResult> listener;

    public SuccessTaskListener(@NonNull Executor executor, @NonNull OnSuccessListener<? super TResult> onSuccessListener) {
        this.executor = executor;
        this.listener = onSuccessListener;
    }

    public static Object getLock(SuccessTaskListener taskListener) {
        return taskListener.lock;
    }

    public static OnSuccessListener getListener(SuccessTaskListener taskListener) {
        return taskListener.listener;
    }

    @Override
    public final void cancel() {
        synchronized (this.lock) {
            this.listener = null;
        }
    }

    @Override
    public final void onComplete(@NonNull Task<TResult> task) {
        // Unsuccessful tasks return here and never reach the executor.
        if (!task.isSuccessful()) {
            return;
        }
        // The lock is released before execute, so cancel can still clear the listener after this
        // check and before the runnable runs.
        synchronized (this.lock) {
            if (this.listener == null) {
                return;
            }
        }
        this.executor.execute(new SuccessDispatchRunnable(this, task));
    }
}
