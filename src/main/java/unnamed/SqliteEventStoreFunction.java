/*
 * A shared, stateless SQLiteEventStore.b that returns SQLiteEventStore.k of the database it is
 * given.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

public final class SqliteEventStoreFunction implements SQLiteEventStore.b {

  public static final SqliteEventStoreFunction INSTANCE = new SqliteEventStoreFunction();

  public static SQLiteEventStore.b getInstance() {
    return INSTANCE;
  }

  @Override
  public Object apply(final Object santa) {
    // An argument that is not a SQLiteDatabase throws ClassCastException.
    return SQLiteEventStore.k((SQLiteDatabase) santa);
  }
}
