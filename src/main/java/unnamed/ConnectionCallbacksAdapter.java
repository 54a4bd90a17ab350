/*
 * Adapts GoogleApiClient.ConnectionCallbacks to BaseGmsClient.BaseConnectionCallbacks by
 * forwarding both connection events, with their bundle or cause code unchanged, to the wrapped
 * callbacks.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.BaseGmsClient;

public final class ConnectionCallbacksAdapter implements BaseGmsClient.BaseConnectionCallbacks {
  public final GoogleApiClient.ConnectionCallbacks callbacks;

  public ConnectionCallbacksAdapter(GoogleApiClient.ConnectionCallbacks callbacks) {
    this.callbacks = callbacks;
  }

  @Override
  public final void onConnected(@Nullable Bundle bundle) {
    // The bundle may be null and is passed on as it is.
    callbacks.onConnected(bundle);
  }

  @Override
  public final void onConnectionSuspended(int i) {
    callbacks.onConnectionSuspended(i);
  }
}
