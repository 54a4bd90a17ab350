/*
 * Runs the supplier and passes its result to the i instance's a method. If get throws an
 * Exception, that exception goes to a instead.
 */
package unnamed;

public final class TaskCompletionRunnable implements Runnable
{
    public final ResultSupplier task;

    public final com.google.android.play.core.tasks.i completer;

    /* constructor */ public TaskCompletionRunnable(ResultSupplier task, com.google.android.play.core.tasks.i completer)
    {
        this.task = task;
        this.completer = completer;
    }

    @Override
    public final void run()
    {
        ResultSupplier resultSupplier = this.task;
        com.google.android.play.core.tasks.i taskCompletionSource = this.completer;
        // Only Exception is caught, so an Error thrown by get propagates out of run and neither a
        // call is made.
        try
        {
            taskCompletionSource.a(resultSupplier.get());
        }
        catch (Exception exception)
        {
            taskCompletionSource.a(exception);
        }
    }
}
