/*
 * Runnable that, when run, unregisters the stored activity lifecycle callbacks from the stored
 * Application, so the removal can be handed to any code that runs Runnables.
 */
package unnamed;

import android.app.Application;

public class LifecycleUnregisterTask implements Runnable {


    public final Application application;

    public final LifecycleCallbacks callbacks;


    public LifecycleUnregisterTask(
            Application application, LifecycleCallbacks callbacks
    ) {

        this.application = application;
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        application.unregisterActivityLifecycleCallbacks(callbacks);
    }
}
