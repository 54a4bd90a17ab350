/*
 * Runs a fixed sequence of static ak calls on the held manager, and stops at once when ak.a gives
 * null for it.
 */
package unnamed;

public final class ServiceUnbindTask extends com.google.android.play.core.internal.ab
{

    public final com.google.android.play.core.internal.ak manager;

    /* constructor */ public ServiceUnbindTask(com.google.android.play.core.internal.ak manager)
    {
        this.manager = manager;
    }

    @Override
    public final void a()
    {
        // When this returns early, no log, unbind or later step runs.
        if (com.google.android.play.core.internal.ak.a(this.manager) == null)
        {
            return;
        }

        // The message is logged before unbindService is called. After the unbind, ak.o runs, then
        // ak.b is passed null, then ak.n runs.
        com.google.android.play.core.internal.ak.d(this.manager).c("Unbind from service.");
        // The connection passed to unbindService is whatever ak.g returns for the manager.
        com.google.android.play.core.internal.ak.i(this.manager).unbindService(com.google.android.play.core.internal.ak.g(this.manager));
        com.google.android.play.core.internal.ak.o(this.manager);
        com.google.android.play.core.internal.ak.b(this.manager, null);
        com.google.android.play.core.internal.ak.n(this.manager);
    }
}
