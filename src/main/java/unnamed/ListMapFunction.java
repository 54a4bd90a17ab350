/*
 * Stateless two-argument function that casts the first argument to F and the second to List, then
 * returns List.b of them.
 */
package unnamed;

import fj.F;
import fj.F2;
import fj.data.List;


public final class ListMapFunction implements F2 {
  public final static ListMapFunction INSTANCE = new ListMapFunction();

  public static F2 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object f(Object f, Object list) {
    return List.b((F) f, (List) list);
  }
}
