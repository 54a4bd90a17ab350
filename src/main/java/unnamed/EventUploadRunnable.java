/*
 * Sends one event to the service returned by zzis.p(owner), and only logs and discards it when no
 * service is available. When dispatchToService is set, the event goes to owner.e, with null in
 * place of the event if clearBundle is set. Otherwise the service is called directly, and whether
 * origin is empty selects the overload. zzis.q(owner) runs after both paths but not after a
 * discard.
 */
package unnamed;

import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.measurement.internal.zzao;
import com.google.android.gms.measurement.internal.zzer;
import com.google.android.gms.measurement.internal.zzis;
import com.google.android.gms.measurement.internal.zzn;

public final class EventUploadRunnable implements Runnable {
	public final zzis owner;
	public final boolean dispatchToService;
	public final boolean clearBundle;
	public final zzao event;
	public final zzn metadata;
	public final String origin;

	public EventUploadRunnable(zzis owner, boolean dispatchToService, boolean clearBundle, zzao event,
		zzn metadata, String origin) {
		this.owner = owner;
		this.dispatchToService = dispatchToService;
		this.clearBundle = clearBundle;
		this.event = event;
		this.metadata = metadata;
		this.origin = origin;
	}

	@Override
	public final void run() {
		zzer service = zzis.p(owner);
		if (service == null) {
			owner.zzr().zzf().zza("Discarding data. Failed to send event to service");
			return;
		}
		if (dispatchToService) {
			owner.e(service, clearBundle ? null : event, metadata);
		} else {
			try {
				// TextUtils.isEmpty is true for null as well as for an empty string, so both use
				// the two-argument call with metadata.
				if (TextUtils.isEmpty(origin)) {
					service.zza(event, metadata);
				} else {
					service.zza(event, origin, owner.zzr().zzy());
				}
			} catch (RemoteException e) {
				owner.zzr().zzf().zza("Failed to send event to the service", e);
			}
		}
		zzis.q(owner);
	}
}
