/*
 * Runnable that forwards one media-item request. It uses the callback's binder as the key into the
 * outer service's b lookup, then hands the media id, the entry found and the receiver to the
 * service's f method.
 */
package unnamed;

import android.os.IBinder;
import android.support.v4.os.ResultReceiver;
import android.util.Log;

import androidx.media.MediaBrowserServiceCompat;

public class GetMediaItemTask implements Runnable {
  public final MediaBrowserServiceCompat.m callback;
  
  public final MediaBrowserServiceCompat.l connection;
  
  public final String mediaId;
  
  public final ResultReceiver receiver;
  
  public GetMediaItemTask(MediaBrowserServiceCompat.l connection, MediaBrowserServiceCompat.m callback, String mediaId, ResultReceiver receiver) {
    this.connection = connection;
    this.callback = callback;
    this.mediaId = mediaId;
    this.receiver = receiver;
  }
  
  @Override
  public void run() {
    IBinder iBinder = this.callback.asBinder();
    MediaBrowserServiceCompat.e entry = this.connection.this$0.b.get(iBinder);
    // If the binder has no entry, the request is dropped after a warning and the receiver is never
    // passed on.
    if (entry == null) {
      Log.w("MBServiceCompat", "getMediaItem for callback that isn't registered id=" + this.mediaId);
      return;
    } 
    this.connection.this$0.f(this.mediaId, entry, this.receiver);
  }
}
