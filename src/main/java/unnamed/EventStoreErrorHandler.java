/*
 * Shared SQLiteEventStore.Function that casts its argument to Throwable and hands it to
 * SQLiteEventStore.m; apply never returns a value, since throw null raises a NullPointerException.
 */
package unnamed;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

public final class EventStoreErrorHandler implements SQLiteEventStore.Function {
    public static final EventStoreErrorHandler INSTANCE = new EventStoreErrorHandler();

    public static SQLiteEventStore.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object throwable) {
        SQLiteEventStore.m((Throwable) throwable);
        throw null;
    }
}
