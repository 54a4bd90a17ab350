/*
 * Runnable that sends a conditional user property to the service interface returned by zzis.p,
 * logging and discarding the data when none is available. Depending on useServiceFlag it either
 * hands off to the zzis's own e method or calls the interface directly, and in both cases then
 * calls zzis.q.
 */
package unnamed;

import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.measurement.internal.zzer;
import com.google.android.gms.measurement.internal.zzis;
import com.google.android.gms.measurement.internal.zzn;
import com.google.android.gms.measurement.internal.zzw;

public final class ConditionalUserPropertySendTask implements Runnable {

	public final zzis service;
	public final boolean useServiceFlag;
	public final boolean clearFlag;
	public final zzw property;
	public final zzn origin;
	public final zzw propertyWithValue;

	public ConditionalUserPropertySendTask(zzis service, boolean useServiceFlag, boolean clearFlag, zzw prop1, zzn origin, zzw prop2) {
		this.service = service;
		this.useServiceFlag = useServiceFlag;
		this.clearFlag = clearFlag;
		this.property = prop1;
		this.origin = origin;
		this.propertyWithValue = prop2;
	}

	@Override
	public final void run() {
		zzer serviceInterface = zzis.p(this.service);
		if (serviceInterface == null) {
			this.service.zzr().zzf().zza("Discarding data. Failed to send conditional user property to service");
		} else {
			// When useServiceFlag is set, clearFlag replaces the property with null for the call
			// to e.
			if (this.useServiceFlag) {
				this.service.e(serviceInterface, this.clearFlag ? null : this.property, this.origin);
			} else {
				try {
					// The choice between the two-argument and one-argument zza overloads depends
					// on whether propertyWithValue's zza field is null or empty; the field of
					// property is not checked.
					if (TextUtils.isEmpty(this.propertyWithValue.zza)) {
						serviceInterface.zza(this.property, this.origin);
					} else {
						serviceInterface.zza(this.property);
					}
				} catch (RemoteException e) {
					this.service.zzr().zzf().zza("Failed to send conditional user property to the service", e);
				}
			}

			// Runs on both branches, but not when no interface was found.
			zzis.q(this.service);
		}
	}
}
