/*
 * Runnable that hands the stored task to the holder's current completion listener, if one is set.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public final class TaskCompleteRunnable
       implements Runnable
{

  public TaskCompleteRunnable(CompleteListenerHolder holder, Task task)
  {
    owner = holder;
    this.task = task;
  }

  @Override
  public final void run()
  {
    synchronized (CompleteListenerHolder.getLock(owner))
    {
      // Holding the lock keeps the listener from being cleared between the null check and the
      // call, as long as every change to it takes the same lock.
      if (CompleteListenerHolder.getListener(owner) != null)
      {
        CompleteListenerHolder.getListener(owner).onComplete(task);
      }
      return;
    }
  }

  public final Task task;
  public final CompleteListenerHolder owner;
}
