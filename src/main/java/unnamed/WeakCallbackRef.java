/*
 * Pairs a request id with a weakly held callback, so the callback can be collected while this
 * record lives on.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

public class WeakCallbackRef {
    @NonNull
    public final WeakReference<CallbackManager.Callback> listenerRef;
    public int requestId;
    public boolean dismissed;

    public WeakCallbackRef(int requestId, CallbackManager.Callback listener) {
        this.listenerRef = new WeakReference<>(listener);
        this.requestId = requestId;
    }

    /**
     * Returns false for null and also after collection, since get then returns null. The match
     * uses identity, not equals.
     */
    public boolean matchesListener(@Nullable CallbackManager.Callback listener) {
        return listener != null && this.listenerRef.get() == listener;
    }
}
