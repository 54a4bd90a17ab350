/*
 * Forwards job completion over a Binder: jobFinished writes the callback's interface token and the
 * result code into a parcel and sends it with a fixed transaction code.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.firebase.jobdispatcher.JobCallback;

public final class NetworkTaskCallbackProxy implements JobCallback {
  public final IBinder binder;

  public NetworkTaskCallbackProxy(IBinder networkTaskCallback) {
    binder = networkTaskCallback;
  }

  @Override
  public void jobFinished(int i) {
    Parcel parcel = Parcel.obtain();
    Parcel p1 = Parcel.obtain();

    try {
      parcel.writeInterfaceToken("com.google.android.gms.gcm.INetworkTaskCallback");
      parcel.writeInt(i);
      binder.transact(2, parcel, p1, 0);

      // Rethrows any exception the remote side wrote into the reply.
      p1.readException();
    } catch (RemoteException e) {
      throw new RuntimeException(e);
    } finally {
      // Both parcels come from the shared pool and go back here even when the call throws.
      parcel.recycle();
      p1.recycle();
    }
  }
}
