/*
 * Runnable that walks every binder key in the map b of the connection's enclosing service. For
 * each key it calls the connection's j with that entry, the stored parentId and the stored
 * options.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;

import androidx.media.MediaBrowserServiceCompat;

public class ConnectionNotifyRunnable implements Runnable {
	public final MediaBrowserServiceCompat.g connection;
	public final String parentId;
	public final Bundle options;

	public ConnectionNotifyRunnable(MediaBrowserServiceCompat.g connection, String parentId, Bundle options) {
		this.connection = connection;
		this.parentId = parentId;
		this.options = options;
	}

	@Override
	public void run() {
		// The map is read through connection.this$0 when run executes, so it sees the entries
		// present then, not those present at construction.
		for (IBinder binder : connection.this$0.b.keySet()) {
			MediaBrowserServiceCompat.e info = connection.this$0.b.get(binder);
			connection.j(info, parentId, options);
		}
	}
}
