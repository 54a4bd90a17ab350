/*
 * Critical section for a SynchronizationGuard that calls the event store's cleanUp and returns its
 * result from execute.
 */
package unnamed;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class EventStoreCleanupSection implements SynchronizationGuard.CriticalSection {
    public final EventStore eventStore;

    public EventStoreCleanupSection(EventStore eventStore) {
        this.eventStore = eventStore;
    }

    /**
     * Each call makes a new section bound to the given store and returns it as the interface type.
     */
    public static SynchronizationGuard.CriticalSection create(EventStore eventStore) {
        return new EventStoreCleanupSection(eventStore);
    }

    @Override
    public Object execute() {
        return this.eventStore.cleanUp();
    }
}
