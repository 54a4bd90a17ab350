/*
 * Handles the bundle returned for a request-install call. The base handler runs first. Then a
 * nonzero error code in the bundle is passed to the task's b as an InstallException carrying that
 * code; otherwise b receives update info built from the manager, the bundle and the request tag.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.InstallException;

public final class AppUpdateRequestInstallCallback extends TaskCallbackBase<AppUpdateInfo> {

    public final InstallUpdateManager manager;
    /**
     * Used only on the success path, where it is handed to createUpdateInfo.
     */
    public final String requestTag;

    public AppUpdateRequestInstallCallback(InstallUpdateManager appUpdateManager, com.google.android.play.core.tasks.i task,
                                    String requestTag) {
        super(appUpdateManager, new com.google.android.play.core.internal.aa("OnRequestInstallCallback"), task);
        this.manager = appUpdateManager;
        this.requestTag = requestTag;
    }

    @Override // unnamed.TaskCallbackBase
    public final void a(Bundle bundle) throws RemoteException {
        super.a(bundle);
        // Zero means no error; the code is read again below to build the exception.
        if (InstallUpdateManager.getErrorCode(bundle) != 0) {
            this.task.b(new InstallException(InstallUpdateManager.getErrorCode(bundle)));
        } else {
            task.b(InstallUpdateManager.createUpdateInfo(manager, bundle, this.requestTag));
        }
    }
}
