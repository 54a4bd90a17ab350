/*
 * A shared function that casts its argument to Ordering and returns Enumerator.r applied to it.
 */
package unnamed;

import fj.F;
import fj.Ordering;
import fj.data.Enumerator;

public final class OrderingEnumerator implements F {
  public static final OrderingEnumerator instance = new OrderingEnumerator();

  public static F get() {
    return instance;
  }

  @Override
  public Object f(Object value) {
    return Enumerator.r((Ordering)value);
  }
}
