/*
 * Supplies a scheduled executor with one core thread made by the given ThreadFactory, wrapped
 * against reconfiguration; both int arguments of zza are ignored.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.firebase_iid.zzb;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public final class ScheduledExecutorFactory implements zzb {
	public ScheduledExecutorFactory() {
	}

	@Override
	@NonNull
	public final ScheduledExecutorService zza(int i, ThreadFactory threadFactory, int i2) {
		// The wrapper exposes only the ScheduledExecutorService methods, so callers cannot cast it
		// back to change the pool size.
		return Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, threadFactory));
	}

	// Accessor constructor; the marker argument is not used.
	public ScheduledExecutorFactory(ExecutorFactoryAccess access) {
		this();
	}
}
