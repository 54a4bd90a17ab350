/*
 * Binds an event store, a transport context and an event so they can be handed over as one
 * SQLiteEventStore.b. On apply, it passes all three plus the database argument to
 * SQLiteEventStore.w.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

public final class EventPersistFunction implements SQLiteEventStore.b {

    public final SQLiteEventStore store;
    public final TransportContext context;
    public final EventInternal event;

    /**
     * Returns the object typed as the interface so callers need not name this class.
     */
    public static SQLiteEventStore.b of(SQLiteEventStore store, TransportContext context, EventInternal event) {
        return new EventPersistFunction(store, context, event);
    }

    public EventPersistFunction(SQLiteEventStore store, TransportContext context, EventInternal event) {
        this.store = store;
        this.context = context;
        this.event = event;
    }

    @Override
    public Object apply(Object x0) {
        // The argument is cast to SQLiteDatabase, so apply must be given a database. The result of
        // w is returned unchanged.
        return SQLiteEventStore.w(store, context, event, ((SQLiteDatabase) x0));
    }
}
