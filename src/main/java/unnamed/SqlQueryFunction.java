/*
 * Function over an open SQLiteDatabase that captures one SQL string and, when applied, hands the
 * string and database to SQLiteEventStore's static helper, returning its result.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

public final class SqlQueryFunction implements SQLiteEventStore.b<SQLiteDatabase, Object> {
    public final String sql;

    public SqlQueryFunction(String sql) {
        this.sql = sql;
    }

    /**
     * Each call builds a new function for the given string.
     */
    public static SQLiteEventStore.b create(String sql) {
        return new SqlQueryFunction(sql);
    }

    @Override
    public Object apply(SQLiteDatabase input) {
        return SQLiteEventStore.y(this.sql, input);
    }
}
