/*
 * Task bound to an enclosing zzag instance: a() looks up an object through zzag.o for the owner
 * and asks it for the cached app instance id, with the stored zzt as receiver, while b() hands
 * that receiver null.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzag;
import com.google.android.gms.internal.measurement.zzt;

public final class AppInstanceIdCallbackAdapter extends zzag.b {
    public final zzag owner;
    public final zzt receiver;

    public AppInstanceIdCallbackAdapter(zzag owner, zzt receiver) {
      // The superclass is an inner class of zzag, so owner.super() is needed to tie this instance
      // to that enclosing object.
      owner.super();
      this.owner = owner;
      this.receiver = receiver;
    }
    
    @Override
    public final void a() throws RemoteException {
      zzag.o(this.owner).getCachedAppInstanceId(this.receiver);
    }
    
    @Override
    public final void b() {
      this.receiver.zza(null);
    }
  }
