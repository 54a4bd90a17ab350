/*
 * Runnable that, on the object returned by zzge.a, first calls O and then passes the attribute and
 * metadata to either E or o.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzge;
import com.google.android.gms.measurement.internal.zzkr;
import com.google.android.gms.measurement.internal.zzn;

public final class ServiceEventTask implements Runnable {
    public final zzn metadata;
    public final zzge service;
    public final zzkr attribute;

    public ServiceEventTask(zzge service, zzkr attribute, zzn metadata) {
        this.service = service;
        this.attribute = attribute;
        this.metadata = metadata;
    }

    @Override
    public final void run() {
        // zzge.a is called again for each step rather than cached.
        zzge.a(this.service).O();
        // A null zza() selects E, and any other value selects o, and both get the same attribute
        // and metadata.
        if (this.attribute.zza() == null) {
            zzge.a(this.service).E(this.attribute, this.metadata);
        } else {
            zzge.a(this.service).o(this.attribute, this.metadata);
        }
    }
}
