/*
 * Callback that, on c(bundle), runs the inherited handling first and then calls task.b with null
 * on the inherited task.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public final class SplitTaskListener
		extends SplitInstallCallback<Void> {
	public SplitTaskListener(SplitInstallService service, com.google.android.play.core.tasks.i task) {
		super(service, task);
	}

	@Override
	public final void c(Bundle bundle)
			throws RemoteException {
		super.c(bundle);
		task.b((Void) null);
	}
}
