/*
 * Sends a completion request for the update manager's package over its service connection, with
 * default options, and lets an UpdateCompleteCallback bound to the completer receive the outcome.
 * If the remote call throws RemoteException, the failure is logged with the package name and
 * handed to the completer wrapped in a RuntimeException.
 */
package unnamed;

import android.os.RemoteException;

public final class CompleteUpdateTask extends com.google.android.play.core.internal.ab {
    public final InstallUpdateManager updateManager;

    public final com.google.android.play.core.tasks.i completer;

    public final String packageName;

    /**
     * The first task goes to the base class, while the RemoteException path below reports only
     * through completer.
     */
    public CompleteUpdateTask(InstallUpdateManager updateManager, com.google.android.play.core.tasks.i task,
            com.google.android.play.core.tasks.i completer, String packageName) {
        super(task);
        this.updateManager = updateManager;
        this.completer = completer;
        this.packageName = packageName;
    }

    @Override
    public final void a() {
        try {
            updateManager.serviceConnection.b().b(InstallUpdateManager.packageNameOf(updateManager),
                    InstallUpdateManager.defaultOptions(), new UpdateCompleteCallback(updateManager, completer));
        } catch (RemoteException e) {
            InstallUpdateManager.logger().a(e, "completeUpdate(%s)", packageName);
            completer.b(new RuntimeException(e));
        }
    }
}
