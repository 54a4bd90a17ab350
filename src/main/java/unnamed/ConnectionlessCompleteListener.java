package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.AvailabilityException;
import com.google.android.gms.common.api.internal.SignInConnectionListener;
import com.google.android.gms.common.api.internal.zai;
import com.google.android.gms.common.api.internal.zaw;
import com.google.android.gms.common.api.internal.zax;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

public final class ConnectionlessCompleteListener implements OnCompleteListener<Map<zai<?>, String>> {


    /**
     * The {@link zax} whose connection results are updated.
     */
    public final zax owner;

    /**
     * Callback notified once the results have been processed.
     */
    public SignInConnectionListener listener;

    /**
     * Public constructor for this class.
     *
     * @param owner    the {@link zax} to update
     * @param listener complete callback listener
     */
    public ConnectionlessCompleteListener(zax owner, SignInConnectionListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    /**
     * Notifies the listener of completion.
     */
    public final void complete() {
        listener.onComplete();
    }

    /**
     * Callback when the Task is complete.
     *
     * @param task complete Task to check if it has a exception.
     */
    @Override
    public final void onComplete(@NonNull Task<Map<zai<?>, String>> task) {
        // use the method lock().
        owner.d(owner).lock();
        // Everything below runs under the owner's lock, and the finally block always releases it,
        // even on an early return or exception.
        try{
            // When the check fails nothing is recorded, but the listener is still told the work is
            // complete.
            if (!owner.n(owner)){
                listener.onComplete();
                return;
            }
            if (task.isSuccessful()) {
                // A fresh map sized to the API count replaces earlier results before every API is
                // marked successful.
                owner.l(owner, new ArrayMap(owner.y(owner).size()));
                for (zaw api : (Collection<zaw>) owner.y(owner).values()) {
                    // set all the status to success
                    owner.s(owner).put(api.zak(), ConnectionResult.RESULT_SUCCESS);
                }
            } else if (task.getException() instanceof AvailabilityException) {
                // if has Exception
                AvailabilityException availabilityException = (AvailabilityException) task.getException();
                // In this branch each API gets its own result, so earlier results are replaced as
                // a whole, not merged.
                if (owner.q(owner)) {
                    owner.l(owner, new ArrayMap(owner.y(owner).size()));
                    for (zaw api : (Collection<zaw>) owner.y(owner).values()) {
                        zai apiKey = api.zak();
                        ConnectionResult connectionResult = availabilityException.getConnectionResult(api);
                        // APIs selected by this check are recorded as code 16 instead of their
                        // real result.
                        if (owner.f(owner, api, connectionResult)) {
                            // report the API with status code 16
                            owner.s(owner).put(apiKey, new ConnectionResult(16));
                        } else {
                            owner.s(owner).put(apiKey, connectionResult);
                        }
                    }
                } else {
                    // Otherwise the exception's own result map is stored as is.
                    owner.l(owner, availabilityException.zaj());
                }
            } else {
                Log.e("ConnectionlessGAC", "Unexpected availability exception", task.getException());
                // Any other failure is logged and leaves an empty result map rather than stale
                // entries.
                owner.l(owner, Collections.emptyMap());
            }

            // once connected, publish the collected results
            if ( owner.isConnected()){
                owner.p(owner).putAll(owner.s(owner));

                // The steps that signal waiters run only when r is null, and signalAll wakes every
                // thread waiting on the condition; this must happen while the lock is held.
                if ( owner.r(owner) == null){
                    owner.u(owner);
                    owner.v(owner);
                    owner.x(owner).signalAll();
                }
            }

            // Reached on every path that does not throw, so callers are notified exactly once per
            // completion.
            listener.onComplete();
        }finally {
            // release the lock
            owner.d(owner).unlock();
        }
    }
}
