/*
 * Function that applies the stored DB to a JDBC Connection argument through db.a and returns that
 * call's result.
 */
package unnamed;

import fj.F;
import fj.control.db.DB;

import java.sql.Connection;

public final class DbConnectionFunction implements F {
  public final DB db;

  public DbConnectionFunction(DB db) {
    this.db = db;
  }

  public static F of(DB db) {
    return new DbConnectionFunction(db);
  }

  @Override
  public Object f(Object o) {
    return db.a((Connection) o);
  }
}
