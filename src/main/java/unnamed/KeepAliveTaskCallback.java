package unnamed;

import android.os.Bundle;

/**
 * Task callback that resets the owner's keep-alive flag and keeps the owner alive again
 * when the result asks for it.
 */
public final class KeepAliveTaskCallback extends KeepAliveCallbackBase<Void> {
    public final PackStateCallback owner;

    public KeepAliveTaskCallback(PackStateCallback owner, com.google.android.play.core.tasks.i completionSource) {
        super(owner, completionSource);
        this.owner = owner;
    }

    @Override
    public final void a(Bundle state, Bundle pendingIntent) {
        super.a(state, pendingIntent);
        // The owner's flag is expected to be set while this callback is pending; a false value is
        // only logged, not treated as an error.
        if (!PackStateCallback.getKeepingAlive(owner).compareAndSet(true, false)) {
            PackStateCallback.getLogger().d("Expected keepingAlive to be true, but was false.");
        }
        // Keep-alive is re-armed only when the returned state asks for it, after the flag has been
        // cleared.
        if (state.getBoolean("keep_alive")) {
            owner.keepAlive();
        }
    }
}
