/*
 * Runnable that finds the connection for the callbacks' binder and, if one is found, passes the
 * query, extras, that connection and the receiver to g on service.this$0. When none is found it
 * only logs a warning with the query, and the receiver is never used.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.os.ResultReceiver;
import android.util.Log;

import androidx.media.MediaBrowserServiceCompat;

public class ServiceResultRunnable implements Runnable {
    public final MediaBrowserServiceCompat.l service;
    public final MediaBrowserServiceCompat.m callbacks;
    public final String query;
    public final Bundle extras;
    public final ResultReceiver receiver;

    public ServiceResultRunnable(MediaBrowserServiceCompat.l service, MediaBrowserServiceCompat.m callbacks, String query, Bundle extras, ResultReceiver receiver) {
        this.service = service;
        this.callbacks = callbacks;
        this.query = query;
        this.extras = extras;
        this.receiver = receiver;
    }

    @Override
    public void run() {
        IBinder binder = callbacks.asBinder();
        // The binder from asBinder is the key given to get; a null result takes the warning branch
        // below.
        MediaBrowserServiceCompat.e connection = service.this$0.b.get(binder);
        if (connection == null) {
            Log.w("MBServiceCompat", "search for callback that isn't registered query=" + query);
        } else {
            service.this$0.g(this.query, this.extras, connection, receiver);
        }
    }
}
