/*
 * Callback for calls that produce no value: after the base class handles the state bundle, it
 * passes null to completionSource.b.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public final class VoidResultCallback extends ResultCallbackBase<Void> {

  public VoidResultCallback(SplitInstallManager splitInstallManager, com.google.android.play.core.tasks.i completionSource) {
    super(splitInstallManager, completionSource);
  }

  @Override
  public final void d(final Bundle state) throws RemoteException {
    super.d(state);
    // This runs only after super.d returns, so if the base throws RemoteException, b is never
    // called.
    completionSource.b((Void) null);
  }
}
