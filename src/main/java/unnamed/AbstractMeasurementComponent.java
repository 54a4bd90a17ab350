/*
 * Base component that holds a non-null zzgd host and delegates every method to it: zzb goes to
 * host.h, zzc and zzd go to the matching methods of host.zzq(), and the zze to zzk accessors
 * return host getters, so subclasses reach shared host objects without keeping their own
 * references.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zza;
import com.google.android.gms.measurement.internal.zzes;
import com.google.android.gms.measurement.internal.zzev;
import com.google.android.gms.measurement.internal.zzgd;
import com.google.android.gms.measurement.internal.zzhh;
import com.google.android.gms.measurement.internal.zzin;
import com.google.android.gms.measurement.internal.zzis;
import com.google.android.gms.measurement.internal.zzjw;

public abstract class AbstractMeasurementComponent extends MeasurementComponentBase implements MeasurementComponent {
	/**
	 * super(host) runs before checkNotNull, so the superclass receives the host before a null is
	 * rejected.
	 */
	public AbstractMeasurementComponent(zzgd host) {
		super(host);
		Preconditions.checkNotNull(host);
	}

	@Override
	public void zza() {
		this.host.i();
		// Always fails after the call above.
		throw null;
	}

	@Override
	public void zzb() {
		this.host.h();
	}

	@Override
	public void zzc() {
		this.host.zzq().zzc();
	}

	@Override
	public void zzd() {
		this.host.zzq().zzd();
	}

	/**
	 * The accessor names do not match the host getter names they return (zze returns zzz, zzk
	 * returns zze), so check this mapping before renaming either side.
	 */
	public zza zze() {
		return this.host.zzz();
	}

	public zzhh zzf() {
		return this.host.zzh();
	}

	public zzes zzg() {
		return this.host.zzy();
	}

	public zzis zzh() {
		return this.host.zzw();
	}

	public zzin zzi() {
		return this.host.zzv();
	}

	public zzev zzj() {
		return this.host.zzk();
	}

	public zzjw zzk() {
		return this.host.zze();
	}
}
