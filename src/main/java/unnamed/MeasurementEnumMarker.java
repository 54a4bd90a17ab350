/*
 * Implements zzig for zzbu.zzf.zza with no members of its own.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzbu;
import com.google.android.gms.internal.measurement.zzig;

public final class MeasurementEnumMarker
    implements zzig<zzbu.zzf.zza> {}
