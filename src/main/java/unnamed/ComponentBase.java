/*
 * Abstract base that holds a non-null zzkk and exposes four of its accessors under readable names
 * for subclasses.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzfx;
import com.google.android.gms.measurement.internal.zzkk;
import com.google.android.gms.measurement.internal.zzks;

abstract public class ComponentBase extends MeasurementComponentBase implements MeasurementComponent {
    public final zzkk measurement;

    public ComponentBase(zzkk measurement) {
        // Java requires super to run first, so measurement.Q() is evaluated before checkNotNull,
        // and a null argument fails in that call.
        super(measurement.Q());
        Preconditions.checkNotNull(measurement);
        this.measurement = measurement;
    }

    public EventLogger getEventLogger() {
        return this.measurement.zzf();
    }

    public zzks getSettings() {
        return this.measurement.zzh();
    }

    public MeasurementExecutor getExecutorService() {
        return this.measurement.zze();
    }

    public zzfx getAppMeasurement() {
        return this.measurement.zzc();
    }
}
