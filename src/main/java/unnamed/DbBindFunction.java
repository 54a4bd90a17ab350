/*
 * Captures a function and, when applied to a DB, returns DB.b(function, db), so that pairing can
 * be passed anywhere an F is expected.
 */
package unnamed;

import fj.F;
import fj.control.db.DB;

public final class DbBindFunction implements F {
   public final F function;

   public DbBindFunction(final F function) {
      this.function = function;
   }

   public static F of(final F function) {
      return new DbBindFunction(function);
   }

   @Override
   public Object f(final Object db) {
      return DB.b(function, (DB) db);
   }
}
