/*
 * Queues listeners and runs them against a finished task: enqueue adds under a lock, and
 * drainQueue polls and calls them one at a time until the queue is empty. The draining flag makes
 * a second concurrent drainQueue return at once, leaving the active loop to run any listeners it
 * added.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

import java.util.ArrayDeque;
import java.util.Queue;

import javax.annotation.concurrent.GuardedBy;

public final class TaskCompletionQueue<TResult> {
    public final Object lock = new Object();
    @GuardedBy("mLock")
    public Queue<TaskCompletionListener<TResult>> listeners;
    @GuardedBy("mLock")
    public boolean draining;

    /**
     * 排队
     *
     * @param listener 监听任务完成情况的 TaskCompletionListener
     */
    public final void enqueue(@NonNull TaskCompletionListener<TResult> listener) {
        synchronized (this.lock) {
            if (this.listeners == null) {
                this.listeners = new ArrayDeque<>();
            }

            this.listeners.add(listener);
        }
    }

    public final void drainQueue(@NonNull Task<TResult> task) {
        TaskCompletionListener<TResult> listener;

        synchronized (this.lock) {
            // Claiming the flag and checking the queue under one lock means only one caller loops
            // at a time.
            if (this.listeners != null && !this.draining) {
                this.draining =true;
            } else {
                return;
            }
        }


        while (true) {
            //排空队列
            synchronized (this.lock) {
                listener = this.listeners.poll();
                if (listener == null) {
                    this.draining = false;
                    return;
                }
            }

            // Called outside the lock so other threads can enqueue meanwhile; anything added
            // during the drain is polled by this same loop and gets this task.
            listener.onComplete(task);
        }
    }
}
