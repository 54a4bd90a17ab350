/*
 * Critical section that binds an Uploader and a TransportContext, so execute can pass both to
 * Uploader.b when the SynchronizationGuard runs it.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class UploadCriticalSection implements SynchronizationGuard.CriticalSection {

    public final Uploader uploader;
    public final TransportContext context;

    public static SynchronizationGuard.CriticalSection of(Uploader uploader, TransportContext context) {
        return new UploadCriticalSection(uploader, context);
    }

    public UploadCriticalSection(Uploader uploader, TransportContext context) {
        this.uploader = uploader;
        this.context = context;
    }

    @Override
    public Object execute() {
        // The result of b is returned unchanged to whoever runs the critical section.
        return Uploader.b(uploader, context);
    }
}
