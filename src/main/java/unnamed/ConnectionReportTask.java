/*
 * Keeps the connection progress callbacks. When a runs, it reports a service binding to them with
 * a ConnectionResult built from code 16.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.zabd;
import com.google.android.gms.common.internal.BaseGmsClient;

import javax.annotation.concurrent.GuardedBy;

public final class ConnectionReportTask extends CallbackBase
{
    public final BaseGmsClient.ConnectionProgressReportCallbacks callbacks;

    /* constructor */ public ConnectionReportTask(ApiManager manager, zabd callback,
        BaseGmsClient.ConnectionProgressReportCallbacks callbacks)
    {
        // The zabd argument is handed to CallbackBase; only the callbacks are kept here.
        super(callback);
        this.callbacks = callbacks;
    }

    @Override
    @GuardedBy("mLock")
    public final void a()
    {
        // The result is built with a null pending intent, so receivers get nothing to resolve it
        // with.
        this.callbacks.onReportServiceBinding(new ConnectionResult(16, null));
    }
}
