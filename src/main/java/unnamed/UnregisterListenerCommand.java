/*
 * Command that, when executed against a SplitInstallManager, unregisters the captured state
 * listener and returns the Task that the Tasks helper makes from a null value.
 */
package unnamed;

import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.Tasks;

public final class UnregisterListenerCommand implements SplitInstallCommand {
  public final SplitInstallStateUpdatedListener listener;

  public UnregisterListenerCommand(SplitInstallStateUpdatedListener listener) {
    this.listener = listener;
  }

  @Override
  public final Task execute(SplitInstallManager manager) {
    // The unregister call finishes before the Task is created.
    manager.unregisterListener(listener);
    return Tasks.a((Object) null);
  }
}
