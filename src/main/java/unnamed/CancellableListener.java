/*
 * Completion listener that hands a canceled task to a CancelRunnable on the given executor, unless
 * cancel() has already dropped the OnCanceledListener. The listener field is cleared and checked
 * under one lock object, and the static accessors expose that lock and field.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

public final class CancellableListener<TResult> implements TaskCompletionListener<TResult> {

	public final Executor executor;
	public final Object lock = new Object();
	@GuardedBy("mLock")
	public OnCanceledListener listener;

	public CancellableListener(@NonNull Executor executor, @NonNull OnCanceledListener listener) {
		this.executor = executor;
		this.listener = listener;
	}

	@Override
	public final void cancel()  {
		synchronized (lock) {
			this.listener = null;
		}
	}

	@Override
	public final void onComplete(@NonNull Task task) {
		// Tasks that completed without being canceled are ignored.
		if (task.isCanceled()) {
			synchronized (lock) {
				if (listener == null) {
					return;
				}
			}
			// Submitted outside the lock, so cancel() may still clear the listener before the
			// runnable executes.
			executor.execute(new CancelRunnable(this));
		}
	}

	public static Object getLock(CancellableListener listener) {
		return listener.lock;
	}

	public static OnCanceledListener getListener(CancellableListener listener) {
		return listener.listener;
	}
}
