/*
 * Stores an owner and four arguments at construction. Each run passes them unchanged to the static
 * MediaBrowserServiceHost.handleCall, so that call happens whenever this Runnable is executed.
 */
package unnamed;

import android.net.Uri;

public final class DelayedServiceCallRunnable implements Runnable {
	public final MediaBrowserServiceHost owner;
	public final boolean flag;
	public final Uri uri;
	public final String name;
	public final String value;

	public DelayedServiceCallRunnable(MediaBrowserServiceHost owner, boolean flag, Uri uri, String name,
		String value) {
		this.owner = owner;
		this.flag = flag;
		this.uri = uri;
		this.name = name;
		this.value = value;
	}

	@Override
	public final void run() {
		MediaBrowserServiceHost.handleCall(owner, flag, uri, name, value);
	}
}
