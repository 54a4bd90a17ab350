/*
 * Adapts the framework MediaBrowser.SubscriptionCallback to a SubscriptionListener. It forwards
 * the children-loaded and error callbacks, with the same parent id and child list, to the wrapped
 * listener.
 */
package unnamed;

import android.media.browse.MediaBrowser;

import androidx.annotation.NonNull;

import java.util.List;

public class SubscriptionCallbackAdapter<T extends MediaBrowserCallbacks.SubscriptionListener> extends MediaBrowser.SubscriptionCallback {
  public final T mCallback;

  public SubscriptionCallbackAdapter(T callback) {
    this.mCallback = callback;
  }

  @Override
  public void onChildrenLoaded(@NonNull String parentId, List<MediaBrowser.MediaItem> children) {
    this.mCallback.onChildrenLoaded(parentId, children);
  }

  @Override
  public void onError(@NonNull String parentId) {
    this.mCallback.onError(parentId);
  }
}
