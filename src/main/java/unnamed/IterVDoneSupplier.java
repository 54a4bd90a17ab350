/*
 * Supplier holding a List, which it passes to Iteratee$IterV$h.d on each call to f.
 */
package unnamed;

import fj.F0;
import fj.data.Iteratee$IterV$h;
import fj.data.List;


public final class IterVDoneSupplier implements F0 {
  public final List list;

  public IterVDoneSupplier(List list) {
    this.list = list;
  }

  public static F0 of(List list) {
    return new IterVDoneSupplier(list);
  }

  @Override
  public Object f() {
    return Iteratee$IterV$h.d(list);
  }
}
