/*
 * Background body for a ModernAsyncTask: it sets task.e to true, lowers the thread priority, runs
 * task.b with params and hands the result to task.k, even when b throws.
 */
package unnamed;

import android.os.Binder;
import android.os.Process;

import androidx.loader.content.ModernAsyncTask;

public class TaskWorkerCallable extends BaseWorkerCallable {
    public final ModernAsyncTask task;

    public TaskWorkerCallable(ModernAsyncTask task) {
        this.task = task;
    }

    @Override
    public Object call() throws Exception {
        task.e.set(true);
        Object result = null;
        try {
            Process.setThreadPriority(10);
            result = task.b(params);
            Binder.flushPendingCommands();
        } catch (Throwable throwable) {
            // Set before rethrowing, so the finally block below still passes k a null result.
            task.d.set(true);
            throw throwable;
        } finally {
            task.k(result);
        }

        return result;
    }
}
