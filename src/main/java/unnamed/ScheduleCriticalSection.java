/*
 * Packs one scheduling step for the transport runtime as a critical section that a
 * SynchronizationGuard can run. The scheduler, transport context and event are fixed at
 * construction, and execute forwards all three to DefaultScheduler.a and returns its result.
 * Nothing is scheduled until the guard calls execute, so each instance stands for one event.
 */
package unnamed;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class ScheduleCriticalSection implements SynchronizationGuard.CriticalSection {
    public final DefaultScheduler scheduler;
    public final TransportContext transportContext;
    public final EventInternal event;

    public ScheduleCriticalSection(DefaultScheduler scheduler, TransportContext transportContext, EventInternal event) {
        this.scheduler = scheduler;
        this.transportContext = transportContext;
        this.event = event;
    }

    /**
     * Factory equivalent to the constructor, typed as the interface the guard accepts.
     */
    public static SynchronizationGuard.CriticalSection of(DefaultScheduler scheduler, TransportContext transportContext, EventInternal event) {
        return new ScheduleCriticalSection(scheduler, transportContext, event);
    }

    @Override
    public Object execute() {
        return DefaultScheduler.a(this.scheduler, this.transportContext, this.event);
    }
}
