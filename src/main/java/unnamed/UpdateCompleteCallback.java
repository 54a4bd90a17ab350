/*
 * Callback over an install task: on a result Bundle it first runs the base handler, then passes
 * completion.b either an InstallException or null.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.play.core.install.InstallException;

public final class UpdateCompleteCallback extends TaskCallbackBase<Void> {
    public UpdateCompleteCallback(InstallUpdateManager installUpdateManager, com.google.android.play.core.tasks.i taskCompletion) {
        super(installUpdateManager, new com.google.android.play.core.internal.aa("OnCompleteUpdateCallback"), taskCompletion);
    }

    @Override
    public final void b(Bundle bundle) throws RemoteException {
        super.b(bundle);
        // Zero is the only success value; any other code, positive or negative, is read again and
        // becomes the InstallException's code.
        if (InstallUpdateManager.getErrorCode(bundle) != 0) {
            this.completion.b(new InstallException(InstallUpdateManager.getErrorCode(bundle)));
        } else {
            this.completion.b((Void) null);
        }
    }
}
