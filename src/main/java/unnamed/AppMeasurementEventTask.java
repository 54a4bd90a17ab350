/*
 * Runnable that passes a captured event name to the service reached through zzge.a, along with
 * either a new zzik built from app id, origin and timestamp, or null.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzge;
import com.google.android.gms.measurement.internal.zzik;

public final class AppMeasurementEventTask implements Runnable {

	public final String appId;
	public final String name;
	public final String origin;
	public final long timestamp;
	public final zzge service;

	public AppMeasurementEventTask(zzge service, String origin, String name, String appId, long timestamp) {
		this.service = service;
		this.origin = origin;
		this.name = name;
		this.appId = appId;
		this.timestamp = timestamp;
	}

	@Override
	public final void run() {
		String str = this.origin;
		// With no origin, no zzik is built, so appId and timestamp are not used and null is passed
		// instead.
		if (str == null) {
			zzge.a(this.service).Q().zzv().zza(this.name, null);
		} else {
			zzik eventInfo = new zzik(this.appId, str, this.timestamp);
			zzge.a(this.service).Q().zzv().zza(this.name, eventInfo);
		}
	}
}
